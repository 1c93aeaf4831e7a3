package eu.inmite.prj.ct.ct24.android.shared.core.ktx

fun Any?.hasValidResults(): Boolean {
    if (this == null) return false

    // Get the first non-null field of this object
    val firstField = this::class.java.declaredFields.firstOrNull { field ->
        field.isAccessible = true
        // Only the first declared field holding a non-null value is inspected; later fields are
        // ignored even if they hold results.
        field.get(this) != null
    } ?: return false

    // Get the instance of the first non-null field
    val firstFieldInstance = firstField.get(this) ?: return false

    // Check if the second-level object has a non-null field named "results"
    return firstFieldInstance::class.java.declaredFields.any { innerField ->
        innerField.isAccessible = true
        innerField.name == "results" && innerField.get(firstFieldInstance) != null
    }
}
