/*
 * Rebuilds readable text and body items from stored entity records, decrypting only when the
 * entity's encryption flag is set. getBody chooses between the structured body list and a single
 * text field, using decryptIfNeeded for the text.
 */
package org.welvitra.diary.core.data

import entity.EntityFB
import entity.entityData.BodyItem
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.BodyItemStoringDataSerializable

object FirebaseHelper {
    fun decryptIfNeeded(text: String?, fb: EntityFB<*>, decryptor: Decryptor): String {
        // Decryption runs only for encrypted entities with non-empty text; if the decryptor
        // returns null, the raw stored text is kept, and null text becomes "".
        return if (fb.encryption && (text ?: "").isNotEmpty())
            decryptor.decrypt(text!!, fb.encryption, fb) ?: text
        else text ?: ""
    }

    fun decryptIfNeededOrNull(text: String?, fb: EntityFB<*>, decryptor: Decryptor): String? {
        // Unlike decryptIfNeeded, this keeps null as null; an empty string is returned without
        // calling the decryptor.
        return if (text == null) null else if (text == "") "" else decryptIfNeeded(text, fb, decryptor)
    }

    fun getBody(
        text: String,
        body: List<BodyItemStoringDataSerializable>,
        fb: EntityFB<*>,
        decryptor: Decryptor,
        schema: Int,
        usedTextSchema: Int
    ): List<BodyItem> {
        // The structured body list is used when the schemas differ or the text is empty; the
        // decryptor is passed to each item only for encrypted entities.
        return if (schema != usedTextSchema) {
            body.map { it.toBodyItem(if (fb.encryption) decryptor else null) }
        } else {
            if (text.isEmpty()) {
                body.map { it.toBodyItem(if (fb.encryption) decryptor else null) }
            } else {
                // The text becomes at most one plain item with a fresh id, or an empty list if it
                // is blank after decryption.
                listOfNotNull(
                    decryptIfNeeded(text, fb, decryptor).takeIf { it.isNotBlank() }?.let { BodyItem.Text.Plain(IdGenerator.newId(), it)}
                )
            }
        }
    }
}
