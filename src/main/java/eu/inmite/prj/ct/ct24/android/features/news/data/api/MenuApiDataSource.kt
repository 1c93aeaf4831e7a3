/*
 * Contract for fetching the menu, where a null result means no menu was obtained.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

interface MenuApiDataSource {
    suspend fun downloadMenu(): MenuResponseDTO?
}
