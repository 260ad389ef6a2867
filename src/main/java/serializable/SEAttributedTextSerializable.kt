/*
 * Converts editor attributed text to and from a serializable form for JSON, sending each span
 * through the span converters in list order.
 */
package serializable

import component.textBody.superEditor.SEAttributedText
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SEAttributedTextSerializable(
        val text: String,
        val attributes: List<SEAttributedSpanSerializable>) {
    fun stringify() = JSON.stringify(serializer(), this)
    fun toSEAttributedText() = SEAttributedText(text, attributes.map { it.toSEAttributedSpan() })
}

/**
 * An empty attribute list maps to an empty list, so text with no spans still converts both ways.
 */
fun SEAttributedText.toSerializable() = SEAttributedTextSerializable(text, attributes.map { it.toSerializable() })
