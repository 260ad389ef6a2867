/*
 * Converts completable-item lists between domain and stored form, changing only titles: decryption
 * runs before toCompletableItem when fb.encryption is set, and encryption runs after
 * toSerializable when entity.metaData.encryption is set.
 */
package serializable

import entity.CompletableItem
import entity.EntityFB
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.Decryptor

/**
 * Reverses toCompletableItemSerializableList; titles are decrypted only when fb.encryption is set.
 */
fun List<CompletableItemSerializable>.toCompletableItemList(fb: EntityFB<*>, decryptor: Decryptor): List<CompletableItem> {
    return this.map {
        if (fb.encryption) {
            // A null from decrypt throws NullPointerException at the !!, failing the whole list.
            it.copy(title = decryptor.decrypt(it.title, true, fb)!!)
        } else it
    }.map { it.toCompletableItem() }
}

fun List<CompletableItem>.toCompletableItemSerializableList(entity: EntityStoringData<*>, encryptor: Encryptor): List<CompletableItemSerializable> {
    return this.map { it.toSerializable() }.map {
        if (entity.metaData.encryption) {
            it.copy(title = encryptor.encrypt(it.title, true, entity))
        } else it
    }
}
