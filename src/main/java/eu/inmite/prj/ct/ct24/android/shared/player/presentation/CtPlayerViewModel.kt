/*
 * Runs the player screen for one video input and holds the state of its settings menu.
 * loadPlaylist publishes Loading on screenStateStream. It then either builds a one-item live
 * playlist locally or downloads the playlist, the next episode and the metadata, and ends in
 * Loaded or Error. Settings live in one SettingsState that is replaced through copy: the player
 * calls the tempUpdate* overrides with its current tracks, and the on*Selected methods record what
 * the user picked. tvProgram is filled while downloading and read by updatePlaybackMetadata, so
 * the title follows the playback position. The init block seeds the settings lists and keeps them
 * in sync with the settings streams and the analytics consent flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cz.alvivel.ivysilani.player.adscript.model.AdScriptContentMetadata
import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.NextEpisode
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.domain.toPlaybackMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenChannelInfo
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenContentMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata
import cz.alvivel.ivysilani.player.presentation.PlayerViewModel
import cz.alvivel.ivysilani.player.util.PlayerUtil
import eu.inmite.prj.ct.ct24.android.deviceInformation
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.DeeplinkOpenEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetEpisodeUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNextEpisodeUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetTvProgramUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.PlaybackSpeed
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesSize
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesStyle
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.findCurrentProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.toPlaybackMetadata
import eu.inmite.prj.ct.ct24.android.utils.TextResource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.abs

class CtPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getNewPlayerMediaPlaylistUseCase: GetNewPlayerMediaPlaylistUseCase,
    private val getCurrentBroadcastUseCase: GetCurrentBroadcastUseCase,
    private val getNextEpisodeUseCase: GetNextEpisodeUseCase,
    private val getTvProgramUseCase: GetTvProgramUseCase,
    private val getEpisodeUseCase: GetEpisodeUseCase,
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val cookieManager: CookieConsentManager,
    private val analyticsService: AnalyticsService,
) : PlayerViewModel(savedStateHandle) {

    /**
     * Set from each loadPlaylist call.
     */
    private var playbackType: PlaybackType? = null
    /**
     * Schedule loaded by downloadPlaylist for LIVE, TIMESHIFT and live-index VOD inputs. Other
     * channels get a TvProgram with an empty program list. While it is null,
     * updatePlaybackMetadata does nothing.
     */
    private var tvProgram: TvProgram? = null
    /**
     * True until the first tempUpdateVideoTracks call, which picks the track closest to the
     * preferred quality setting; after that the track the player reports as selected is mirrored.
     * Nothing sets it back to true, so a later loadPlaylist on the same instance does not pick a
     * preferred quality again.
     */
    private var firstQualitySetting: Boolean = true

    /**
     * Starts Idle. loadPlaylist moves it to Loading and then to Loaded or Error, and close returns
     * it to Idle.
     */
    private val _screenStateStream = MutableStateFlow<State<ScreenState>>(State.Idle)
    val screenStateStream: Flow<State<ScreenState>> = _screenStateStream

    /**
     * Which settings page is showing; only onSettingsNavigationClick changes it.
     */
    private val _playerSettingsMenuState = MutableStateFlow(SettingsMenuState.CLOSED)

    val playerSettingsMenuState: Flow<SettingsMenuState> = _playerSettingsMenuState

    /**
     * Snapshot of everything the screen renders. After loading, only onNextEpisodeAutoPlaySelected
     * and updatePlaybackMetadata change it, each through copy of the current data.
     */
    data class ScreenState(
        val videoInput: VideoInput,
        val playlist: PlayerPlaylist,
        val nextEpisode: NextEpisode?,
        val playbackConfig: PlayerConfig.PlaybackConfig,
        val nielsenConfig: NielsenConfig?,
        val adScriptConfig: AdScriptConfig?,
        val playbackMetadata: PlaybackMetadata?,
        val hideControls: Boolean,
        val enableNextEpisodeAutoplay: Boolean,
        val isIndexesOpen: Boolean = false,
    ) {
        /**
         * allMetadata has one entry per playlist media. mainContentMetadata comes from the first
         * media that is neither TRAILER nor PEGI, and only when that metadata is a
         * NielsenContentMetadata.
         */
        data class NielsenConfig(
            val channelInfo: NielsenChannelInfo,
            val allMetadata: List<NielsenMetadata>,
            val mainContentMetadata: NielsenContentMetadata?,
        )

        /**
         * Same selection rule as NielsenConfig, but built from each media's adScriptMetadata.
         */
        data class AdScriptConfig(
            val allMetadata: List<AdScriptMetadata>,
            val mainContentMetadata: AdScriptContentMetadata?
        )
    }

    /**
     * Pages of the settings menu; CLOSED means the menu is hidden.
     */
    enum class SettingsMenuState {
        CLOSED,
        MAIN,
        VIDEO,
        AUDIO,
        SUBTITLES,
        SUBTITLES_APPEARANCE,
        PLAYBACK_SPEED
    }

    /**
     * Each list field stays null until init or a tempUpdate* callback fills it. The isSelected
     * flags inside the lists are derived from the matching selected* field at the moment the list
     * is built.
     */
    data class SettingsState(
        val videoQualityItems: List<SelectableItem<VideoQuality>>? = null,
        val selectedVideoQuality: VideoQuality = VideoQuality.DEFAULT,
        val videoTrackItems: List<SelectableItem<VideoTrack>>? = null,
        val selectedVideoTrack: VideoTrack? = null,
        val audioTracks: List<SelectableItem<AudioTrack>>? = null,
        val selectedAudioTrack: AudioTrack? = null,
        val subtitlesTracks: List<SelectableItem<SubtitleTrack>>? = null,
        val selectedSubtitleTrack: SubtitleTrack? = null,
        val selectedSubtitlesSize: SubtitlesSize = SubtitlesSize.DEFAULT,
        val subtitlesSize: List<SelectableItem<SubtitlesSize>>? = null,
        val selectedSubtitlesStyle: SubtitlesStyle = SubtitlesStyle.DEFAULT,
        val subtitlesStyleList: List<SubtitlesStyle>? = null,
        val selectedPlaybackSpeed: PlaybackSpeed = PlaybackSpeed.DEFAULT,
        val playbackSpeedList: List<SelectableItem<PlaybackSpeed>>? = null,
        val enableAutoPlay: Boolean = true
    )

    private val _settingsState = MutableStateFlow(SettingsState())
    val settingsState: Flow<SettingsState> = _settingsState

    /**
     * Stores the playback type and the input before launching, so both are set even before the
     * coroutine runs; videoInput also goes into the SavedStateHandle.
     */
    fun loadPlaylist(videoInput: VideoInput, playbackType: PlaybackType) {
        this.playbackType = playbackType
        this.videoInput = videoInput
        viewModelScope.launch {
            _screenStateStream.value = State.Loading
            when (videoInput) {
                is VideoInput.PotemkinLiveStreamVideoInput -> {
                    // Potemkin live streams already carry their stream URL, so no network call is
                    // made.
                    setupPotemkinPlaylist(videoInput)
                }

                else -> {
                    downloadPlaylist(videoInput, playbackType)
                }
            }
        }
    }

    /**
     * Builds a single LIVE media item from the input's liveStreamUrl under a fixed channel name,
     * with an empty DRM license URL and no tracking. It publishes Loaded with a default
     * PlaybackConfig, no next episode, no NielsenConfig or AdScriptConfig, and autoplay turned
     * off.
     */
    private fun setupPotemkinPlaylist(videoInput: VideoInput.PotemkinLiveStreamVideoInput) {
        val playlist = PlayerPlaylist(
            setup = PlayerPlaylist.Setup("ČT 24"),
            media = listOf(
                PlayerMedia(
                    url = videoInput.liveStreamUrl,
                    drmLicenseUrl = "",
                    tracking = listOf(),
                    metadata = PlayerMedia.Metadata(
                        id = videoInput.contentId.id,
                        index = null,
                        live = true,
                        name = "ČT 24",
                        description = null,
                        dvrUrl = null
                    ),
                    mediaType = MediaType.LIVE
                )
            )
        )
        _screenStateStream.value = State.Loaded(
            ScreenState(
                videoInput = videoInput,
                playlist = playlist,
                playbackConfig = PlayerConfig.PlaybackConfig(),
                nextEpisode = null,
                nielsenConfig = null,
                adScriptConfig = null,
                playbackMetadata = PlaybackMetadata(videoInput.contentId.id, "ČT 24"),
                hideControls = false,
                enableNextEpisodeAutoplay = false
            )
        )
    }

    /**
     * Any exception outside the inner metadata try ends as State.Error mapped by handleException.
     * That covers the playlist use case, the null check on its result and the next-episode lookup.
     * Metadata failures do not abort the load.
     */
    private suspend fun downloadPlaylist(videoInput: VideoInput, playbackType: PlaybackType) {
        try {
            val contentId: VideoId = videoInput.contentId
            // A null playlist throws here and therefore lands in the outer catch as an Error
            // state.
            val playlist = getNewPlayerMediaPlaylistUseCase(
                videoId = contentId,
                mediaType = videoInput.mediaType,
                playbackType = playbackType
            )!!
            // Only VodMediaExternalVideoId inputs look up a next episode. The width passed is a
            // third of the screen, for example 1080 px gives 360.
            val nextEpisode: NextEpisode? = when (contentId) {
                is VideoId.VodMediaExternalVideoId -> getNextEpisodeUseCase(
                    vodId = contentId,
                    widthPx = deviceInformation.screenWidthPx / 3
                )

                else -> null
            }

            val initialPositionRequestMs = videoInput.initialPositionRequestMs
            // Playback always starts automatically; only the initial position depends on the media
            // type.
            val playbackConfig = PlayerConfig.PlaybackConfig(
                startAutomatically = true,
                initialPosition = when (videoInput.mediaType) {
                    MediaType.VOD -> {
                        // For VOD, no InitialPosition is set unless a position was requested.
                        initialPositionRequestMs?.let {
                            PlayerConfig.PlaybackConfig.InitialPosition(it, 0)
                        }
                    }

                    else -> {
                        // Every non-VOD type gets an InitialPosition, even when the requested
                        // position is null.
                        PlayerConfig.PlaybackConfig.InitialPosition(initialPositionRequestMs, 0)
                    }
                }
            )

            // Failures while fetching metadata fall back to the playlist's own metadata
            val playbackMetadata = try {
                when (videoInput.mediaType) {
                    MediaType.LIVE -> {
                        // Inputs with id "CH_24" take their metadata from the current broadcast.
                        // Other ids use the input's own title, or a fixed default title when that
                        // is null.
                        val playbackMetadata = if (videoInput.contentId.id == "CH_24") {
                            getCurrentBroadcastUseCase(cardWidth = deviceInformation.screenWidthPx)?.toPlaybackMetadata()
                        } else {
                            PlaybackMetadata(
                                id = videoInput.contentId.id,
                                title = videoInput.contentId.title ?: "Živé vysílání"
                            )
                        }
                        // Only "CH_24" loads a real schedule; it is loaded for today with 0 as the
                        // third argument.
                        if (videoInput.contentId.id == "CH_24") {
                            val currentDate = LocalDate.now()
                            tvProgram = getTvProgramUseCase("ct24", currentDate, 0)
                        } else {
                            tvProgram = TvProgram(program = listOf())
                        }
                        // The id is overwritten with the input's id so the metadata matches the
                        // requested content. A null broadcast leaves the metadata null.
                        playbackMetadata?.also {
                            it.id = videoInput.contentId.id
                        }
                    }

                    MediaType.TIMESHIFT -> {
                        if (videoInput.contentId.id == "CH_24") {
                            val currentDate = LocalDate.now()
                            // For timeshift, the schedule is loaded with the screen width as the
                            // third argument, unlike the live branch.
                            tvProgram = getTvProgramUseCase(
                                "ct24",
                                currentDate,
                                deviceInformation.screenWidthPx
                            )
                            // Metadata is taken from the program that covers the requested start
                            // position, using 0 when none was requested. The result is null when
                            // the schedule or that program is missing.
                            tvProgram?.findCurrentProgram(initialPositionRequestMs ?: 0L)?.toPlaybackMetadata()
                        } else {
                            tvProgram = TvProgram(program = listOf())
                            null
                        }
                    }

                    MediaType.VOD, MediaType.TRAILER -> {
                        // A LiveVideoIndex id inside VOD or TRAILER is handled like live playback:
                        // current broadcast, today's schedule, and the id overwritten.
                        if (contentId is VideoId.LiveVideoIndex) {
                            val playbackMetadata =
                                getCurrentBroadcastUseCase(cardWidth = deviceInformation.screenWidthPx)?.toPlaybackMetadata()
                            if (videoInput.contentId.id == "CH_24") {
                                val currentDate = LocalDate.now()
                                tvProgram = getTvProgramUseCase("ct24", currentDate, 0)
                            } else {
                                tvProgram = TvProgram(program = listOf())
                            }
                            playbackMetadata?.also {
                                it.id = videoInput.contentId.id
                            }
                        } else {
                            // Any other VOD or trailer id looks up the episode by its id string.
                            getEpisodeUseCase(
                                videoInput.contentId.id,
                                cardWidth = deviceInformation.screenWidthPx
                            )
                                ?.toPlaybackMetadata()
                        }
                    }

                    MediaType.PEGI -> {
                        // PEGI media gets fixed placeholder metadata with id "0" and an empty
                        // title.
                        PlaybackMetadata("0", "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to metadata built from the downloaded playlist itself.
                playlist.toPlaybackMetadata()
            }

            val nielsenConfig = getNielsenConfig(playlist)
            val adScriptConfig = getAdScriptConfig(playlist)

            // The autoplay flag is copied from settings at load time. Later changes reach the
            // screen through onNextEpisodeAutoPlaySelected.
            _screenStateStream.value = State.Loaded(
                ScreenState(
                    videoInput = videoInput,
                    playlist = playlist,
                    nextEpisode = nextEpisode,
                    playbackConfig = playbackConfig,
                    nielsenConfig = nielsenConfig,
                    adScriptConfig = adScriptConfig,
                    playbackMetadata = playbackMetadata,
                    hideControls = false,
                    enableNextEpisodeAutoplay = _settingsState.value.enableAutoPlay
                )
            )
        } catch (e: Exception) {
            _screenStateStream.value = State.Error(e.handleException())
        }
    }

    /**
     * Uses a fixed channel name. For a playlist [PEGI, TRAILER, episode], allMetadata has three
     * entries and mainContentMetadata is the episode's metadata. An empty playlist, or one holding
     * only trailers and PEGI, gives null.
     */
    private fun getNielsenConfig(playlist: PlayerPlaylist): ScreenState.NielsenConfig {
        return ScreenState.NielsenConfig(
            channelInfo = NielsenChannelInfo(channelName = "CT24"),
            allMetadata = playlist.media.map { it.nielsenMetadata },
            mainContentMetadata = playlist.media
                .filter { it.mediaType != MediaType.TRAILER }
                .filter { it.mediaType != MediaType.PEGI }
                .firstOrNull()?.nielsenMetadata as? NielsenContentMetadata
        )
    }

    /**
     * mapNotNull drops media that have no adScriptMetadata, so allMetadata can be shorter than the
     * playlist.
     */
    private fun getAdScriptConfig(playlist: PlayerPlaylist): ScreenState.AdScriptConfig {
        return ScreenState.AdScriptConfig(
            allMetadata = playlist.media.mapNotNull { it.adScriptMetadata },
            mainContentMetadata = playlist.media
                .filter { it.mediaType != MediaType.TRAILER }
                .filter { it.mediaType != MediaType.PEGI }
                .firstOrNull()?.adScriptMetadata as? AdScriptContentMetadata
        )
    }

    /**
     * Kept in SavedStateHandle under "videoInput" rather than in a field, so the value survives
     * what the handle survives.
     */
    internal var videoInput: VideoInput?
        get() = savedStateHandle.get<VideoInput>("videoInput")
        set(value) {
            savedStateHandle["videoInput"] = value
        }

    /**
     * Tries three steps in order: an exact height match, then the height that PlayerUtil's allowed
     * conversions map the target to, then the nearest height. For a 720 target with tracks 480 and
     * 1080 and no conversion hit, the differences are 240 and 360, so 480 wins. Sorting by height
     * first makes ties go to the lower track: for 360 and 1080 against 720, both differ by 360 and
     * 360 is chosen.
     */
    fun selectClosestAvailableQuality(
        preferredQuality: VideoQuality,
        availableTracks: List<VideoTrack>
    ): VideoTrack? {
        if (availableTracks.isEmpty()) return null
        val targetHeight = preferredQuality.getHeightValue()
        val exactMatch = availableTracks.find { it.height == targetHeight }
        if (exactMatch != null) return exactMatch
        val convertedHeight = PlayerUtil.getAllowedConversions()[targetHeight]
        if (convertedHeight != null) {
            val upscaledMatch = availableTracks.find { it.height == convertedHeight }
            if (upscaledMatch != null) return upscaledMatch
        }
        return availableTracks.sortedBy { it.height }
            .minByOrNull { abs(it.height - targetHeight) }
    }

    /**
     * Clears every item's isSelected flag and stores a copy of the track marked selected. The item
     * flags are set again when tempUpdateVideoTracks next rebuilds the list from the player.
     */
    fun onVideoQualitySelected(videoTrack: VideoTrack) {
        _settingsState.value = _settingsState.value.copy(
            videoTrackItems = _settingsState.value.videoTrackItems?.map { it.copy(isSelected = false) },
            selectedVideoTrack = videoTrack.copy(isSelected = true)
        )
    }

    /**
     * Only the selection is stored; the audioTracks flags refresh on the next
     * tempUpdateAudioTracks.
     */
    fun onAudioTrackSelected(audioTrack: AudioTrack) {
        _settingsState.value = _settingsState.value.copy(selectedAudioTrack = audioTrack)
    }

    /**
     * Null clears the subtitle selection; the list flags refresh on the next tempUpdateSubtitles.
     */
    fun onSubtitleTrackSelected(subtitleTrack: SubtitleTrack?) {
        _settingsState.value = _settingsState.value.copy(selectedSubtitleTrack = subtitleTrack)
    }

    fun onSubtitleSizeSelected(
        subtitlesSize: SubtitlesSize
    ) {
        // The size is written first because the list rebuilt on the next line reads it back from
        // _settingsState to set its flags.
        _settingsState.value = _settingsState.value.copy(selectedSubtitlesSize = subtitlesSize)
        _settingsState.value = _settingsState.value.copy(subtitlesSize = SubtitlesSize.allSizesList.map {
            SelectableItem(
                it,
                TextResource.Resource(it.resId),
                isSelected = (it == _settingsState.value.selectedSubtitlesSize)
            )
        })
    }

    fun onSubtitleStyleSelected(
        subtitlesStyle: SubtitlesStyle
    ) {
        // Only the selected style changes; subtitlesStyleList carries no selection flags.
        _settingsState.value = _settingsState.value.copy(selectedSubtitlesStyle = subtitlesStyle)
    }

    fun onPlaybackSpeedSelected(playbackSpeed: PlaybackSpeed) {
        // Stores the choice only; the flags in playbackSpeedList are moved by updatePlaybackSpeed
        // when the player reports the new speed.
        _settingsState.value = _settingsState.value.copy(selectedPlaybackSpeed = playbackSpeed)
    }

    /**
     * Maps the player's float speed to a PlaybackSpeed and flags the matching entry.
     * selectedPlaybackSpeed itself is left unchanged, and nothing happens while the list is null.
     */
    override fun updatePlaybackSpeed(speed: Float) {
        _settingsState.value = _settingsState.value.copy(
            playbackSpeedList = _settingsState.value.playbackSpeedList?.map {
                it.copy(
                    isSelected = it.data == PlaybackSpeed.findByFloatValue(
                        speed
                    )
                )
            }
        )
    }

    /**
     * Updates both flows, so a screen that is already loaded picks up the new autoplay setting
     * without reloading. When the current state carries no data, only the settings change.
     */
    fun onNextEpisodeAutoPlaySelected(value: Boolean) {
        _settingsState.value = _settingsState.value.copy(enableAutoPlay = value)
        _screenStateStream.value.data?.let { data ->
            _screenStateStream.value = State.Loaded(
                data.copy(enableNextEpisodeAutoplay = value)
            )
        }
    }

    /**
     * For a non-empty list, the track the player flags as selected becomes the selection. The
     * items are then rebuilt and flagged by equality with that selection. For an empty list, the
     * items become empty and the earlier selection is kept.
     */
    override fun tempUpdateAudioTracks(audioTracks: List<AudioTrack>) {
        if (audioTracks.isNotEmpty()) {
            _settingsState.value = _settingsState.value.copy(
                selectedAudioTrack = audioTracks.first { it.isSelected }
            )
        }
        _settingsState.value = _settingsState.value.copy(
            audioTracks = audioTracks.map {
                SelectableItem(
                    data = it,
                    title = TextResource.Raw(it.label ?: ""),
                    isSelected = (it == _settingsState.value.selectedAudioTrack)
                )
            }
        )
    }

    /**
     * The first call after creation applies the preferred quality setting through
     * selectClosestAvailableQuality. Later calls trust the player's own isSelected flags.
     */
    override fun tempUpdateVideoTracks(videoTracks: List<VideoTrack>) {
        if (!firstQualitySetting) {
            _settingsState.value = _settingsState.value.copy(
                selectedVideoTrack = videoTracks.lastOrNull { it.isSelected }
            )
        } else {
            val closestQuality =
                selectClosestAvailableQuality(_settingsState.value.selectedVideoQuality, videoTracks)
            _settingsState.value = _settingsState.value.copy(
                selectedVideoTrack = closestQuality
            )
            firstQualitySetting = false
        }
        // Items are flagged by equality with selectedVideoTrack, so the list shows what the branch
        // above decided.
        _settingsState.value = _settingsState.value.copy(
            videoTrackItems = videoTracks.map {
                SelectableItem(
                    data = it,
                    title = TextResource.Raw(it.label ?: ""),
                    isSelected = (it == _settingsState.value.selectedVideoTrack)
                )
            }
        )
    }

    /**
     * The first flagged track becomes the selection, or null when none is flagged. The list flags
     * follow from that selection.
     */
    override fun tempUpdateSubtitles(subtitlesTracks: List<SubtitleTrack>) {
        _settingsState.value = _settingsState.value.copy(
            selectedSubtitleTrack = subtitlesTracks.firstOrNull { it.isSelected }
        )
        _settingsState.value = _settingsState.value.copy(
            subtitlesTracks = subtitlesTracks.map {
                SelectableItem(
                    data = it,
                    title = TextResource.Raw(it.label ?: ""),
                    isSelected = (it == _settingsState.value.selectedSubtitleTrack)
                )
            }
        )
    }

    /**
     * Only the screen state is reset; settings, tvProgram and the saved videoInput stay as they
     * were.
     */
    override fun close() {
        _screenStateStream.value = State.Idle
    }

    /**
     * Replaces the screen's metadata with the program covering videoTimeMs. When no program covers
     * that time, the metadata becomes null. Nothing happens until a schedule is loaded or while
     * the screen has no data.
     */
    override fun updatePlaybackMetadata(videoTimeMs: Long) {
        tvProgram?.let { tvProgram ->
            _screenStateStream.value.data?.let { currentData ->
                _screenStateStream.value = State.Loaded(
                    data = currentData.copy(
                        playbackMetadata = tvProgram.findCurrentProgram(
                            videoTimeMs
                        )?.toPlaybackMetadata()
                    )
                )
            }
        }
    }

    fun onSettingsNavigationClick(option: SettingsMenuState) {
        _playerSettingsMenuState.value = option
    }

    /**
     * Assigned at the end of init from the consent flow.
     */
    private val _isAnalyticsEnabled: StateFlow<Boolean>
    val isAnalyticsEnabled: StateFlow<Boolean>

    /**
     * Runs after the property initializers above it, which is why _settingsState is declared
     * earlier: every step here reads and replaces it.
     */
    init {
        viewModelScope.launch {
            // Each emitted quality becomes the selection, and the quality list is rebuilt with its
            // flag on that value. WIFI is never offered as a menu item.
            getSettingsStreamsUseCase().videoQualityStream.collect {
                _settingsState.value = _settingsState.value.copy(selectedVideoQuality = it)

                _settingsState.value = _settingsState.value.copy(
                    videoQualityItems = VideoQuality.entries.filter { it != VideoQuality.WIFI }.map {
                        SelectableItem(
                            data = it,
                            title = TextResource.Resource(it.resId),
                            isSelected = (it == _settingsState.value.selectedVideoQuality)
                        )
                    }
                )
            }
        }

        viewModelScope.launch {
            // Keeps the autoplay setting in sync with the stored preference.
            getSettingsStreamsUseCase().autoPlaySettingStream.collect {
                _settingsState.value = _settingsState.value.copy(enableAutoPlay = it)
            }
        }

        viewModelScope.launch {
            getSettingsStreamsUseCase().autoPlaySettingStream.collect {
                _settingsState.value = _settingsState.value.copy(enableAutoPlay = it)
            }
        }

        // Fills the quality list at once with the starting selection, so the menu has items before
        // the stream's first value arrives.
        _settingsState.value = _settingsState.value.copy(
            videoQualityItems = VideoQuality.entries.filter { it != VideoQuality.WIFI }.map {
                SelectableItem(
                    data = it,
                    title = TextResource.Resource(it.resId),
                    isSelected = (it == _settingsState.value.selectedVideoQuality)
                )
            }
        )
        // Subtitles start at MEDIUM rather than the DEFAULT set in SettingsState, and the size
        // list below is flagged from that value.
        _settingsState.value = _settingsState.value.copy(
            selectedSubtitlesSize = SubtitlesSize.MEDIUM
        )
        _settingsState.value = _settingsState.value.copy(
            subtitlesSize = SubtitlesSize.allSizesList.map {
                SelectableItem(
                    it,
                    TextResource.Resource(it.resId),
                    isSelected = it == _settingsState.value.selectedSubtitlesSize
                )
            }
        )
        _settingsState.value = _settingsState.value.copy(
            subtitlesStyleList = SubtitlesStyle.allTextStyles
        )
        // Lists every PlaybackSpeed entry, flagged against the starting selection, DEFAULT.
        _settingsState.value = _settingsState.value.copy(
            playbackSpeedList = PlaybackSpeed.entries.map {
                SelectableItem(
                    data = it,
                    title = TextResource.Resource(it.resId),
                    isSelected = (it == _settingsState.value.selectedPlaybackSpeed)
                )
            }
        )
        // Eagerly starts collecting in viewModelScope right away, and reports false until the
        // consent flow emits.
        _isAnalyticsEnabled = cookieManager.consentForAnalyticsFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )
        isAnalyticsEnabled = _isAnalyticsEnabled
    }

    fun logDeeplink(url: String, action: String, pageMetadata: PageMetadata) {
        // The url is prefixed with "://" before it is logged.
        analyticsService.logEvent(DeeplinkOpenEvent(pageMetadata, "://$url", action))
    }

    companion object {
        /**
         * Both thresholds are 120 000 ms, that is two minutes each.
         */
        private const val WATCHED_THRESHOLD_START_MS = 120_000L
        private const val WATCHED_THRESHOLD_END_MS = 120_000L
    }
}
