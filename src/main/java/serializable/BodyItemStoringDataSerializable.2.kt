package serializable

import entity.entityData.BodyItem
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.encryptIfNotNull

/**
 * Written into every stored item whatever its type, so a reader can tell which layout it is
 * reading.
 */
private const val CURRENT_SCHEMA = 3

/**
 * Type codes 0 to 3 choose the variant and are stored, so they must stay fixed. With a null
 * encryptor all text is stored as given. Medias is never encrypted. Notus encrypts each segment's
 * text. SuperEditor encrypts only nodes that carry text and leaves the other nodes unchanged.
 */
fun BodyItem.toStoringDataSerializable(encryptor: Encryptor?): BodyItemStoringDataSerializable {
    return when (this) {
        is BodyItem.Text.Plain -> BodyItemStoringDataSerializable(
                schemaVersion = CURRENT_SCHEMA,
                type = 0,
                id = id,
                text = if (encryptor == null) text else encryptor.encryptIfNotNull(text, true, null)
        )
        is BodyItem.Medias -> BodyItemStoringDataSerializable(
                schemaVersion = CURRENT_SCHEMA,
                type = 1,
                id = id,
                medias = medias
        )
        is BodyItem.Text.Notus -> BodyItemStoringDataSerializable(
                schemaVersion = CURRENT_SCHEMA,
                type = 2,
                id = id,
                notusSerializable = if (encryptor == null) document.map { it.toSerializable() }
                else document.map { it.toSerializable() }.map { it.copy(text = encryptor.encryptIfNotNull(it.text, true, it)) }
        )
        is BodyItem.Text.SuperEditor -> BodyItemStoringDataSerializable(
                schemaVersion = CURRENT_SCHEMA,
                type = 3,
                id = id,
                superEditorSerializable = if (encryptor == null) document.toSerializable()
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
