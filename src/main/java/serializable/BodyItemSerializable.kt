/*
 * Rebuilds a domain BodyItem from its serialized record by reading the numeric type code and
 * converting only the field that type uses into its domain form. stringify encodes the record with
 * the shared JSON component.
 */
package serializable

import component.textBody.notus.NotusInsertOperation
import entity.entityData.BodyItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class BodyItemSerializable(
    val type: Int,
    val id: String,
    val text: String? = null,
    val document: List<NotusInsertOperationSerializable>? = null,
    val medias: List<String>? = null,
    val seDoc: SEDocumentSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializable.BodyItemSerializable.serializer(), this)

    fun toBodyItem() : BodyItem {
        return when (type) {
            // Plain, Notus and SuperEditor records need their text, document or seDoc field
            // respectively, because the non-null assertion throws when that field is null.
            BodyItem.Text.Plain::class.intValue -> BodyItem.Text.Plain(id, text!!)
            // A Medias record with no medias field becomes an item with an empty list.
            BodyItem.Medias::class.intValue -> BodyItem.Medias(id, medias ?: listOf())
            // An empty Notus document is replaced by a single line-break operation, so the editor
            // never gets zero operations.
            BodyItem.Text.Notus::class.intValue -> BodyItem.Text.Notus(id, document!!.map { it.toNotusInsertOperation() }.ifEmpty { listOf(
                NotusInsertOperation.lineBreak()) })
            BodyItem.Text.SuperEditor::class.intValue -> BodyItem.Text.SuperEditor(id, seDoc!!.toSEDocument())
            else -> throw IllegalArgumentException("BodyItemSerializable toBodyItem with type $type")
        }
    }
}
