/*
 * Serializes the formatted text's document with toSerializable().stringify(), so the UI layer
 * receives plain text.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.FormattedText
import serializable.toSerializable

fun FormattedText.toRD(): RDFormattedText {
    return RDFormattedText(
        document = document.toSerializable().stringify()
    )
}
