/*
 * Forwards each observed value to the wrapped function; equality and hash come from that function,
 * not from the adapter instance.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to the Observer interface of LiveData.
private class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Separate adapters around one function are equal; anything that is not both an Observer and a
     * FunctionAdapter never matches.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        else -> other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)
}
