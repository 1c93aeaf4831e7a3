/*
 * Sealed model of a data load: idle, empty, loading, reloading with earlier data, loaded, or
 * error. Only Reloading and Loaded override data, so every other state yields null.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.data

import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.AppError

sealed class State<out T> {

    object Idle : State<Nothing>()
    object Empty : State<Nothing>()
    object Loading : State<Nothing>()
    data class Reloading<out T>(override val data: T) : State<T>()
    data class Loaded<out T>(override val data: T) : State<T>()
    data class Error(val error: AppError) : State<Nothing>()

    abstract class ScreenState<out T> : State<T>()

    /**
     * Reloading counts as loading even though it still holds data.
     */
    fun isLoading() = this == Loading || this is Reloading

    open val data: T? get() = null
}
