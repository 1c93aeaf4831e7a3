/*
 * A closed set of debug ID input fields. Each singleton carries the label shown for its field, so
 * a `when` over the set needs no `else` branch.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.model

sealed class DebugInputFieldType(
    val label: String,
) {
    object ArticleId : DebugInputFieldType(label = "Zobrazit článek s ID")
    object FlashNewsId : DebugInputFieldType(label = "Zobrazit TP s ID")
    object SectionId : DebugInputFieldType(label = "Zobrazit frontu s ID")
    object TagId : DebugInputFieldType(label = "Zobrazit štítek s ID")
}
