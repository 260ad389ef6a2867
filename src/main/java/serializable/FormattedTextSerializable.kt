/*
 * Serializable wrapper holding a formatted text's document in serializable form; toFormattedText
 * rebuilds the text by converting that document back.
 */
package serializable

import entity.support.FormattedText
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class FormattedTextSerializable (
        val document: SEDocumentSerializable
) {
    fun stringify () = JSON.stringify(serializer(), this)
    fun toFormattedText (): FormattedText {
        return FormattedText(document.toSEDocument())
    }
}
