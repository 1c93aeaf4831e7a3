/*
 * Describes text that a composable resolves later: empty, a literal, or a string resource with
 * format arguments, each answering getString inside composition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface StringModel {
    data object Empty : StringModel {
        @Composable
        override fun getString(): kotlin.String = ""
    }

    data class String(val value: kotlin.String) : StringModel {
        @Composable
        override fun getString(): kotlin.String = value
    }

    data class Resource(val id: Int, val args: List<Any> = emptyList()) : StringModel {
        /**
         * The vararg constructor copies the arguments into a list, so Resource(id, a, b) equals
         * Resource(id, listOf(a, b)).
         */
        constructor(id: Int, vararg args: Any) : this(id, args.toList())

        @Composable
        override fun getString(): kotlin.String = stringResource(id, *args.toTypedArray())
    }

    @Composable
    fun getString(): kotlin.String
}
