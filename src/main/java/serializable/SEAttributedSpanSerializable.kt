/*
 * Mirrors an editor span (an attribute plus its start and end values) as a kotlinx-serializable
 * class. The extension converts a span into this form, toSEAttributedSpan converts it back, and
 * stringify encodes it through the shared JSON instance.
 */
package serializable

import component.textBody.superEditor.SEAttributedSpan
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SEAttributedSpanSerializable(val attribute: SEAttributeSerializable,
                                        val start: Int,
                                        val end: Int) {
    fun stringify() = JSON.stringify(serializer(), this)
    fun toSEAttributedSpan() = SEAttributedSpan(attribute.toSEAttribute(), start, end)
}

fun SEAttributedSpan.toSerializable() = SEAttributedSpanSerializable(attribute.toSerializable(), start, end)
