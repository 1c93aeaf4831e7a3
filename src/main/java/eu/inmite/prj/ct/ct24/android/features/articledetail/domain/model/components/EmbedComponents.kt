/*
 * Models embedded third-party posts and players as article components. Each one holds a URL or id
 * and its own embed options, such as theme, caption, start time, size or height. The isLoaded flag
 * is a Compose MutableState, so anything reading it during composition is updated when it flips.
 * It is a var, so the whole state holder can also be replaced on an existing component.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/*
 * Embedded third-party posts and players. Each starts with isLoaded false; the web view sets it
 * once the embed has rendered, and copy() shares that state.
 */

data class TwitterComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.TWITTER,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val hideConversation: Boolean?,
    val theme: String?,
    val url: String?,
) : ArticleDetailComponent()

/**
 * Both captioned and url are nullable, so an Instagram component may arrive with neither set.
 */
data class InstagramComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.INSTAGRAM,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val captioned: Boolean?,
    val url: String?,
) : ArticleDetailComponent()

/**
 * startTime and youTubeId are both nullable. A null startTime means no start offset is given.
 */
data class YouTubeComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.YOUTUBE,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val startTime: Int?,
    val youTubeId: String?,
) : ArticleDetailComponent()

/**
 * theme "visual" gives the large player, anything else the compact one.
 */
data class SoundCloudComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.SOUNDCLOUD,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val theme: String?,
    val url: String?,
) : ArticleDetailComponent()

/**
 * Unlike the string options of the other embeds, size is a resolved, non-null enum. A raw API
 * value has to go through fromApiString first.
 */
data class SpotifyComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.SPOTIFY,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val size: SpotifyWidgetSize,
    val url: String?,
) : ArticleDetailComponent() {
    enum class SpotifyWidgetSize {
        COMPACT,
        NORMAL;

        companion object {
            /**
             * Only "compact" selects COMPACT; null or unknown values give NORMAL.
             */
            fun fromApiString(apiString: String?): SpotifyWidgetSize {
                // The match is exact and case-sensitive: "compact" gives COMPACT, while "Compact",
                // "large" or null all give NORMAL.
                return when (apiString) {
                    "compact" -> COMPACT
                    else -> NORMAL
                }
            }
        }
    }
}

/**
 * height is in pixels; the view falls back to 500 dp without it.
 */
data class FlourishComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.FLOURISH,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val height: Int?,
    val url: String?,
) : ArticleDetailComponent()

/**
 * Embeds a Bluesky post identified only by its nullable URL.
 */
data class BlueskyComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.BLUESKY,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val url: String?,
) : ArticleDetailComponent()
