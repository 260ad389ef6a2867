/*
 * Holds a JSON-ready form of a Notus insert operation whose integer type tag picks text or
 * divider; toNotusInsertOperation rebuilds the domain object from it.
 */
package serializable

import component.textBody.notus.NotusInsertOperation
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class NotusInsertOperationSerializable(
    val type: Int,           // Text = 0 | Divider = 1
    //for Text
    val text: String? = null,
    val attributes: List<NotusAttributeSerializable>? = null
) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toNotusInsertOperation(): NotusInsertOperation {
        return when(type) {
            0 -> {
                // A type 0 record without text throws NullPointerException here, so text is
                // non-null below.
                text!!
                // Attributes whose conversion returns null are silently dropped.
                val attrs = attributes.orEmpty().mapNotNull { it.toNotusAttribute() }
                NotusInsertOperation.Text(text, attrs)
            }
            1 -> NotusInsertOperation.Divider
            else -> throw IllegalArgumentException("NotusInsertOperationSerializable toNotusInsertOperation with type $type")
        }
    }

}
