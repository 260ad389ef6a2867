/*
 * Stores formatted text in a versioned serializable form and rebuilds FormattedText from it. The
 * schema number decides which payload is read: schema 1 uses the insert-operation list, and schema
 * 2 uses seDoc; any other schema throws.
 */
package data.storingProperty

import component.textBody.toSEDocument
import entity.support.FormattedText
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.NotusInsertOperationSerializable
import serializable.SEDocumentSerializable

@Serializable
data class FormattedTextStoringDataSerializable(
        val schema: Int = 1,
        val document: List<NotusInsertOperationSerializable> = emptyList(), //schema 1
        val seDoc: SEDocumentSerializable? = null //schema 2
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toFormattedText(): FormattedText {
        return when (schema) {
            1 -> {
                val operations = document.map { it.toNotusInsertOperation() }
                // An empty operation list gives FormattedText.empty() rather than a converted
                // document.
                if (operations.isEmpty()) {
                    FormattedText.empty()
                } else {
                    FormattedText(operations.toSEDocument("ft"))
                }
            }
            2 -> {
                // Schema 2 needs seDoc to be present; a null value throws here.
                FormattedText(seDoc!!.toSEDocument())
            }
            else -> throw IllegalArgumentException()
        }
    }
}
