/*
 * Walks the chain of context wrappers through baseContext until it reaches a ComponentActivity,
 * returning null if none is found.
 */
package cz.alvivel.ivysilani.player.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.getActivity(): Activity? =
    when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
