/*
 * Holds data for an article detail component whose type defaults to EBU_OUT_OF_THE_BOX, plus
 * Compose state tracking whether it has loaded.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * All descriptive fields are nullable and have no defaults, so callers must pass each one
 * explicitly.
 */
data class EbuOutOfTheBoxComponent(
   override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.EBU_OUT_OF_THE_BOX,
   val dataId: String?,
   val organisation: String?,
   val language: String?,
   val version: String?,
   val countryName: String?,
   val countryCode: String?,
   val articleUrl: String?,
   var isLoaded: MutableState<Boolean> = mutableStateOf(false),
) : ArticleDetailComponent()
