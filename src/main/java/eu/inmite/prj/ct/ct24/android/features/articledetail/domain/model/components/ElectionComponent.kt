/*
 * Models an ELECTION article detail component that holds one required string payload and
 * observable loading state.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * isLoaded starts false, and changing its value recomposes any Compose code that reads it.
 */
data class ElectionComponent(
   override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.ELECTION,
   var isLoaded: MutableState<Boolean> = mutableStateOf(false),
   val base64encoded: String,
) : ArticleDetailComponent()
