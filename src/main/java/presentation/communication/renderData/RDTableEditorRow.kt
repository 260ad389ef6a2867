/*
 * Holds one table editor row's cell strings and exposes them as a map under the key "cells".
 */
package presentation.communication.renderData

data class RDTableEditorRow(val cells: List<String>) {
    fun toMap(): Map<String, Any> = mapOf("cells" to cells)
}
