/*
 * Looks up the drawable the MediaRouter library uses for its route button. It wraps the given
 * context in the MediaRouter theme, resolves the MediaRouteButton attributes through the default
 * button style, and reads the enabled-external-route drawable.
 */
package cz.alvivel.ivysilani.player.cast

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.appcompat.view.ContextThemeWrapper

object ColorCastUtil {

    /**
     * Returns the media route button drawable for the MediaRouter theme.
     */
    fun getMediaRouteButtonDrawable(context: Context?): Drawable? {
        val themedContext: Context =
            ContextThemeWrapper(context, androidx.mediarouter.R.style.Theme_MediaRouter)
        val styledAttributes: TypedArray = themedContext.obtainStyledAttributes(
            null,
            androidx.mediarouter.R.styleable.MediaRouteButton,
            androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0,
        )
        val drawable =
            styledAttributes.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        // Recycling comes after getDrawable because the TypedArray must not be read once recycled;
        // the returned drawable does not depend on it.
        styledAttributes.recycle()
        return drawable
    }
}
