/*
 * Converts body items to and from a serializable storage record tagged by an integer type: 0 plain
 * text, 1 medias, 2 Notus document, 3 SuperEditor document. Writing goes through
 * toStoringDataSerializable, which stamps schema 3 and, given an encryptor, encrypts only the text
 * parts. Reading goes through toBodyItem; with a decryptor it first builds a copy with decrypted
 * text, then calls itself with null to build the item.
 */
package serializable

import component.factory.JIFileFactory
import component.textBody.notus.NotusInsertOperation
import component.textBody.superEditor.SEDocument
import entity.entityData.BodyItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.decryptIfNotEmpty
import org.welvitra.diary.core.data.decryptIfNotNull
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.encryptIfNotNull

@Serializable
data class BodyItemStoringDataSerializable (
        val schema: Int = 1,
        val type:Int,
        val id:String,
        val text: String? = null,
        val document : List<NotusInsertOperationSerializable>? = null,
        val photos: List<String>? = null,
        val videos : List<String>? = null,
        val seDoc: SEDocumentSerializable? = null
) {
    /**
     * Passing a non-null decryptor decrypts first and then recurses with null, so the type
     * dispatch exists only in the null branch.
     */
    fun toBodyItem(decryptor: Decryptor?): BodyItem {
        if (decryptor == null) {

            return when (type) {
                // The !! throws if a type 0 record has no text.
                0 -> BodyItem.Text.Plain(id, text!!)
                // Only the videos list is mapped before concatenation, so photos [a] and videos
                // [v] give [a, idForMigratingVideo(v)].
                1 ->  BodyItem.Medias(id,
                        (photos ?: emptyList()) + (videos ?: emptyList()).map { uuid ->
                            JIFileFactory.idForMigratingVideo(uuid)
                        })
                2 -> BodyItem.Text.Notus(id,
                        (document!!.map {
                            it.toNotusInsertOperation()
                        }).let {
                            // An empty operation list becomes a single line break, so a Notus item
                            // always holds at least one operation.
                            if (it.isNotEmpty()) it
                            else listOf(NotusInsertOperation.lineBreak())
                        }
                    )
                3 -> BodyItem.Text.SuperEditor(id, seDoc!!.toSEDocument())
                else -> throw IllegalArgumentException("BodyItemStoringDataSerializable toBodyItem with type $type")
            }
        } else { //decrypt
            // A null document becomes an empty list here, which for type 2 then yields the single
            // line break. A null text on an operation is decrypted as an empty string.
            return copy(
                    text = decryptor.decryptIfNotNull(text, true, null),
                    document = (document ?: emptyList()).map { op ->
                        op.copy(text = decryptor.decryptIfNotEmpty(op.text ?: "", true, op))
                    },
                    seDoc = seDoc?.let { doc ->
                        doc.copy(nodes = doc.nodes.map { node ->
                            node.copy(
                                    text = node.text?.let { t ->
                                        t.copy(text = decryptor.decryptIfNotEmpty(t.text, true, t) ?: t.text)
                                    }
                            )
                        })
                    }
            ).toBodyItem(null)
        }
    }
}

/**
 * Every record written by toStoringDataSerializable carries this schema, while records without a
 * schema field deserialize with 1.
 */
private const val CURRENT_SCHEMA = 3

fun BodyItem.toStoringDataSerializable(encryptor: Encryptor?): BodyItemStoringDataSerializable {
    return when (this) {
        is BodyItem.Text.Plain -> BodyItemStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = 0,
                id = id,
                text = if (encryptor == null) text else encryptor.encryptIfNotNull(text, true, null)
        )
        is BodyItem.Medias -> BodyItemStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = 1,
                id = id,
                photos = medias
        )
        is BodyItem.Text.Notus -> BodyItemStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = 2,
                id = id,
                document = if (encryptor == null) document.map { it.toSerializable() }
                else document.map { it.toSerializable() }.map { it.copy(text = encryptor.encryptIfNotNull(it.text, true, it)) }
        )
        is BodyItem.Text.SuperEditor -> BodyItemStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = 3,
                id = id,
                seDoc = if (encryptor == null) document.toSerializable()
                else document.toSerializable().let { documentSerializable -> documentSerializable.copy(
                        nodes = documentSerializable.nodes.map { node -> node.copy(
                                text = node.text?.let { attributedTextSerializable -> attributedTextSerializable.copy(
                                        text = encryptor.encrypt(attributedTextSerializable.text, true, attributedTextSerializable)
                                ) }
                        ) }
                ) }
        )
    }
}
