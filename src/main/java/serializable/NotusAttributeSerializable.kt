/*
 * A NotusAttribute flattened into an integer type code plus an optional boolean or string payload,
 * so it can be written to JSON text with stringify and rebuilt with toNotusAttribute.
 */
package serializable

import component.textBody.notus.NotusAttribute
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class NotusAttributeSerializable(
        val type: Int,
        val booleanValue: Boolean? = null,
        val stringValue: String? = null
) {
    fun stringify() = stringify(JSON, NotusAttributeSerializable.serializer(), this)
    fun toNotusAttribute(): NotusAttribute {
        // Codes 0, 1, 10 and 11 need booleanValue and code 2 needs stringValue; a missing payload
        // throws from !!. Codes 3 to 9 ignore both payload fields, and any other code throws
        // IllegalArgumentException.
        return when(type) {
            0 -> NotusAttribute.Bold(booleanValue!!)
            1 -> NotusAttribute.Italic(booleanValue!!)
            2 -> NotusAttribute.Link(stringValue!!)
            3 -> NotusAttribute.Heading.Heading1
            4 -> NotusAttribute.Heading.Heading2
            5 -> NotusAttribute.Heading.Heading3
            6 -> NotusAttribute.Block.Number
            7 -> NotusAttribute.Block.Bullet
            8 -> NotusAttribute.Block.Code
            9 -> NotusAttribute.Block.Quote
            10 -> NotusAttribute.Underline(booleanValue!!)
            11 -> NotusAttribute.Strikethrough(booleanValue!!)
            else -> throw IllegalArgumentException("NotusAttributeSerializable toNotusAttribute with type $type")
        }
    }
}
