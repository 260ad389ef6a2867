/*
 * Converts completable items field by field between the domain CompletableItem and its
 * serializable form, leaving the optional reminder null when it is absent. The list helpers add
 * title encryption. Reading decrypts a title before conversion, and writing encrypts it after
 * conversion, each only when the entity's encryption flag is set.
 */
package serializable

import entity.CompletableItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import entity.EntityFB
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.Decryptor

@Serializable
data class CompletableItemSerializable(
    val id: String,
    val title: String,
    val order: Double,
    val state: CompletableItemStateSerializable,
    val reminder: TaskReminderSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCompletableItem(): CompletableItem {
        return CompletableItem(
            id = id,
            title = title,
            order = order,
            state = state.toCompletableItemState(),
            reminder = reminder?.toTaskReminder()
        )
    }

    companion object {}
}

fun CompletableItem.toSerializable(): CompletableItemSerializable {
    return CompletableItemSerializable(
            id = id,
            title = title,
            order = order,
            state = state.toSerializable(),
            reminder = reminder?.toSerializable()
    )
}

fun List<CompletableItemStoringDataSerializable>.toCompletableItemStoringDataList(fb: EntityFB<*>, decryptor: Decryptor): List<CompletableItem> {
    return this.map {
        if (fb.encryption) {
            val decrypted = decryptor.decrypt(it.title, true, fb)
            // A null decryption result throws NullPointerException and aborts the whole list.
            it.copy(title = decrypted!!)
        } else it
    }.map { it.toCompletableItem() }
}

fun List<CompletableItem>.toCompletableItemStoringDataSerializableList(entity: EntityStoringData<*>, encryptor: Encryptor): List<CompletableItemStoringDataSerializable> {
    return this.map { it.toStoringDataSerializable() }.map {
        // The flag is checked for each item but does not change during the call, so either every
        // title in the list is encrypted or none is.
        if (entity.metaData.encryption) {
            it.copy(title = encryptor.encrypt(it.title, true, entity))
        } else it
    }
}
