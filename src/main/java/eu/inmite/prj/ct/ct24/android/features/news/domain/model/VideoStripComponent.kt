/*
 * Models video-strip queue items as two sealed variants that share the abstract fields and both
 * report type VIDEO_STRIP. Each variant computes hash from its videos list alone. Each also
 * implements the abstract copy by forwarding to its own data-class copy, so callers can change the
 * shared fields without knowing the variant. DisplayMode.fromApiString turns an API string into a
 * DisplayMode.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import java.util.Objects

sealed class VideoStripComponent : QueueComponent() {
    abstract val title: String
    abstract val mode: VideoStripMode
    abstract val videos: List<VideoDefinition>
    abstract val displayMode: DisplayMode
    abstract val programmeIds: List<String>?
    abstract val tagId: Int?
    abstract val channel: String?
    abstract val sectionId: Int?
    override val type = QueueComponentType.VIDEO_STRIP

    /**
     * displayMode defaults to CLASSIC but is an ordinary parameter, so a Classic instance still
     * carries IMAGE_BACKGROUND if a caller passes it.
     */
    data class Classic(
        override val title: String,
        override val mode: VideoStripMode,
        override val videos: List<VideoDefinition>,
        override val displayMode: DisplayMode = DisplayMode.CLASSIC,
        override val programmeIds: List<String>? = null,
        override val tagId: Int? = null,
        override val channel: String? = null,
        override val sectionId: Int? = null,
    ) : VideoStripComponent() {
        /**
         * Only videos feed the hash, so two Classic strips with the same videos but different
         * titles or modes hash alike.
         */
        override val hash: Int
            get() = Objects.hash(videos)
        /**
         * Each null argument falls back to the current value through the elvis operators, so this
         * overload can replace fields but can never set a nullable one such as tagId back to null.
         */
        override fun copy(
            title: String?,
            mode: VideoStripMode?,
            videos: List<VideoDefinition>?,
            displayMode: DisplayMode?,
            programmeIds: List<String>?,
            tagId: Int?,
            channel: String?,
            sectionId: Int?,
        ): VideoStripComponent = copy(
            title = title ?: this.title,
            mode = mode ?: this.mode,
            videos = videos ?: this.videos,
            displayMode = displayMode ?: this.displayMode,
            programmeIds = programmeIds ?: this.programmeIds,
            tagId = tagId ?: this.tagId,
            channel = channel ?: this.channel,
            sectionId = sectionId ?: this.sectionId,
        )
    }

    /**
     * The four fields after sectionId are not part of the abstract copy and exist only on this
     * variant.
     */
    data class ImageBackground(
        override val title: String,
        override val mode: VideoStripMode,
        override val videos: List<VideoDefinition>,
        override val displayMode: DisplayMode = DisplayMode.IMAGE_BACKGROUND,
        override val programmeIds: List<String>? = null,
        override val tagId: Int? = null,
        override val channel: String? = null,
        override val sectionId: Int? = null,
        val backgroundImage: PreviewImage? = null,
        val description: String? = null,
        val logo: PreviewImage? = null,
        val button: VideoStripButton? = null,
    ) : VideoStripComponent() {
        /**
         * backgroundImage, description, logo and button are left out, so changing only those
         * leaves the hash unchanged.
         */
        override val hash: Int
            get() = Objects.hash(videos)
        /**
         * The forwarded data-class copy keeps backgroundImage, description, logo and button as
         * they are on this instance, so they survive a copy made through the shared signature.
         */
        override fun copy(
            title: String?,
            mode: VideoStripMode?,
            videos: List<VideoDefinition>?,
            displayMode: DisplayMode?,
            programmeIds: List<String>?,
            tagId: Int?,
            channel: String?,
            sectionId: Int?,
        ): VideoStripComponent = copy(
            title = title ?: this.title,
            mode = mode ?: this.mode,
            videos = videos ?: this.videos,
            displayMode = displayMode ?: this.displayMode,
            programmeIds = programmeIds ?: this.programmeIds,
            tagId = tagId ?: this.tagId,
            channel = channel ?: this.channel,
            sectionId = sectionId ?: this.sectionId,
        )
    }

    // A null argument keeps the current value.
    abstract fun copy(
        title: String? = this.title,
        mode: VideoStripMode? = this.mode,
        videos: List<VideoDefinition>? = this.videos,
        displayMode: DisplayMode? = this.displayMode,
        programmeIds: List<String>? = this.programmeIds,
        tagId: Int? = this.tagId,
        channel: String? = this.channel,
        sectionId: Int? = this.sectionId,
    ): VideoStripComponent
    enum class DisplayMode {
        CLASSIC,
        IMAGE_BACKGROUND;

        companion object {
            /**
             * Only the exact string "background" gives IMAGE_BACKGROUND; null, an empty string or
             * "Background" all give CLASSIC.
             */
            fun fromApiString(apiString: String?): DisplayMode {
                return when (apiString) {
                    "background" -> IMAGE_BACKGROUND
                    else -> CLASSIC
                }
            }
        }
    }
}
