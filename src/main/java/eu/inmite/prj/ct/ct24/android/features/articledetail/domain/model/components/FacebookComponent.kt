/*
 * Models a FACEBOOK article detail component with an optional url and fullPost flag, plus Compose
 * state that starts unloaded.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * fullPost is a nullable Boolean, so consumers must handle null separately from false.
 */
data class FacebookComponent(
   override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.FACEBOOK,
   var isLoaded: MutableState<Boolean> = mutableStateOf(false),
   val fullPost: Boolean?,
   val url: String?,
) : ArticleDetailComponent()
