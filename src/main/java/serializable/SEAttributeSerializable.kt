/*
 * Holds one editor attribute in a flat, serializable form: an integer type code plus optional
 * payload fields, of which only the ones that type needs are set. The codes come from getIntValue,
 * so toSerializable and toSEAttribute form a round trip.
 */
package serializable

import component.textBody.superEditor.SEAttribute

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SEAttributeSerializable(
    val type: Int,
    val value: String? = null,
    val data: MentionSerializable? = null,
    val color: ColorSerializable? = null,
    val highlight: String? = null
) {

    companion object

    /**
     * Encodes this record to a string through the shared JSON helper, using the plugin-generated
     * serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Rebuilds the attribute by matching type against each class code. Payload types use !!, so a
     * Link without value, or a Highlight missing color or highlight, throws NullPointerException;
     * an unknown code throws IllegalArgumentException.
     */
    fun toSEAttribute(): SEAttribute {
        return when {
            type == SEAttribute.Bold::class.getIntValue() -> SEAttribute.Bold
            type == SEAttribute.Italic::class.getIntValue() -> SEAttribute.Italic
            type == SEAttribute.Link::class.getIntValue() -> SEAttribute.Link(value!!)
            type == SEAttribute.Underline::class.getIntValue() -> SEAttribute.Underline
            type == SEAttribute.Strikethrough::class.getIntValue() -> SEAttribute.Strikethrough
            type == SEAttribute.Mention::class.getIntValue() -> SEAttribute.Mention(data!!.toMention())
            type == SEAttribute.Highlight::class.getIntValue() -> SEAttribute.Highlight(color!!.toColor(), highlight!!)
            type == SEAttribute.InlineCode::class.getIntValue() -> SEAttribute.InlineCode
            type == SEAttribute.Subscript::class.getIntValue() -> SEAttribute.Subscript
            type == SEAttribute.Superscript::class.getIntValue() -> SEAttribute.Superscript
            type == SEAttribute.TextColor::class.getIntValue() -> SEAttribute.TextColor(color!!.toColor())
            else -> throw IllegalArgumentException("SEAttributeSerializable toSEAttribute with type $type")
        }
    }
}
