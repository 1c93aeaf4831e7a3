/*
 * Models an ENET article detail component keyed by a required id, with an optional url and loading
 * state.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Only url may be null, and isLoaded defaults to a fresh false state for each instance.
 */
data class EnetComponent(
   override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.ENET,
   val id: String,
   var isLoaded: MutableState<Boolean> = mutableStateOf(false),
   val url: String?,
) : ArticleDetailComponent()
