/*
 * Encrypts text only when the entity's metadata asks for it, passing both the flag and the entity
 * itself along to the encryptor.
 */
package org.welvitra.diary.core.data

import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor

object EntityMapper {
    fun encryptIfNeeded(text: String?, entity: EntityStoringData<*>, encryptor: Encryptor): String {
        // Null becomes "" here, while encryptIfNeededOrNull keeps null; in both methods empty text
        // is returned as is and never encrypted.
        if (text == null) return ""
        return if (entity.metaData.encryption && text.isNotEmpty()) encryptor.encrypt(
            text,
            entity.metaData.encryption,
            entity
        )
        else {
            text
        }
    }

    fun encryptIfNeededOrNull(
        text: String?,
        entity: EntityStoringData<*>,
        encryptor: Encryptor
    ): String? {
        return if (entity.metaData.encryption && text?.isNotEmpty() == true) encryptor.encrypt(
            text,
            entity.metaData.encryption,
            entity
        )
        else {
            text
        }
    }
}
