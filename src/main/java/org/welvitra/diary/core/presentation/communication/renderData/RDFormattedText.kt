/*
 * Carries formatted text to the UI layer as a single serialized string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDFormattedText(
    val document: String
) {
}
