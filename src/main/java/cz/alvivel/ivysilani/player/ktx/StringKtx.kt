/*
 * Upper-cases only the first character using root locale rules and keeps the rest unchanged.
 */
package cz.alvivel.ivysilani.player.ktx

import java.util.Locale

fun String.makeFirstLetterUppercase(): String {
    if (this.isEmpty()) return this
    return this.first().toString().uppercase(Locale.ROOT) + this.substring(1)
}
