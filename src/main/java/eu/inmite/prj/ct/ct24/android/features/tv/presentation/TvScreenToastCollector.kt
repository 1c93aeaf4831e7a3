package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

private class TvScreenToastCollector<T>(private val context: Context) : FlowCollector<Int> {
    // The emitted value is a string resource id
    override suspend fun emit(value: Int) {
        // Each value is used as a string resource id; an unknown id makes makeText throw.
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }

}
