package serializable

import entity.CompletableItem
import entity.EntityFB
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.Decryptor

fun CompletableItem.toSerializable(): CompletableItemSerializable {
    return CompletableItemSerializable(
            id = id,
            title = title,
            order = order,
            state = state.toSerializable(),
            reminder = reminder?.toSerializable()
    )
}

/**
 * Reverses the encoder below; titles are decrypted only when fb.encryption is set.
 */
fun List<CompletableItemStoringDataSerializable>.toCompletableItemStoringDataList(fb: EntityFB<*>, decryptor: Decryptor): List<CompletableItem> {
    return this.map {
        if (fb.encryption) {
            val decrypted = decryptor.decrypt(it.title, true, fb)
            // A null decrypt result throws here, failing the whole list.
            it.copy(title = decrypted!!)
        } else it
    }.map { it.toCompletableItem() }
}

fun List<CompletableItem>.toCompletableItemStoringDataSerializableList(entity: EntityStoringData<*>, encryptor: Encryptor): List<CompletableItemStoringDataSerializable> {
    // Only the title is encrypted; other fields stay plain.
    return this.map { it.toStoringDataSerializable() }.map {
        if (entity.metaData.encryption) {
            it.copy(title = encryptor.encrypt(it.title, true, entity))
        } else it
    }
}
