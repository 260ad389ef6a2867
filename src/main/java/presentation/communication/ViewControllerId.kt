/*
 * Identifies a view controller by view type and optional differentiator, and turns it into a
 * single hyphen-joined string and back.
 */
package presentation.communication

import kotlinx.serialization.Serializable

@Serializable
data class ViewControllerId(
    val viewType: String,
    val differentiator: String?
) {
    /**
     * A null differentiator is written as the text "null", so ("list", null) gives "list-null".
     */
    val asStringId get() =
        "$viewType-${differentiator?: "null"}"

    companion object {
        fun fromStringId(stringId: String): ViewControllerId {
            // Splits at the first hyphen only, so "list-a-b" parses back to ("list", "a-b").
            val i = stringId.indexOf("-")
            if (i == -1) throw IllegalArgumentException("Invalid stringId: $stringId")
            val viewType = stringId.substring(0,i)
            val differentiator = stringId.substring(i+1).let {
                if (it == "null") null else it
            }
            return ViewControllerId(viewType, differentiator)
        }
    }
}
