/*
 * Orders saved articles newest first. Swapping the arguments puts an article with dateSavedMillis
 * 200 before one with 100.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle

class DateSavedDescendingComparator : Comparator<SavedArticle> {
    override fun compare(a: SavedArticle, b: SavedArticle): Int = compareValues(b.dateSavedMillis, a.dateSavedMillis)
}
