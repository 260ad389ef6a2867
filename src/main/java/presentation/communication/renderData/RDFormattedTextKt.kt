/*
 * Converts FormattedText to RDFormattedText by making its document serializable and then
 * stringifying it.
 */
package presentation.communication.renderData

import entity.support.FormattedText
import serializable.toSerializable

fun FormattedText.toRD(): RDFormattedText =
    RDFormattedText(
        document = document.toSerializable().stringify()
    )
