/*
 * Compares with equals(), so a new but equal object leaves the state untouched.
 */
package cz.alvivel.ivysilani.player.presentation

import androidx.compose.runtime.MutableState

/**
 * Writes [newValue] only when it differs, so an unchanged value causes no recomposition.
 */
fun <T> MutableState<T>.updateValue(newValue: T) {
    if (value != newValue) value = newValue
}
