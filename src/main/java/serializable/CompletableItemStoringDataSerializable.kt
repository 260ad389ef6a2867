/*
 * Converts completable items to and from a schema-tagged storage form that kotlinx.serialization
 * can serialize. Writing always stamps the current schema and the full state. Reading branches on
 * the stored schema, so older records still decode. The encryptor and decryptor overloads accept
 * only null and then delegate to the plain conversions.
 */
package serializable

import entity.CompletableItem
import entity.support.CompletableItemState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.data.Decryptor

@Serializable
data class CompletableItemStoringDataSerializable(
    val schema: Int = 1,
    val id: String,
    val title: String,
    val order: Double,
    val isDone: Boolean = false,
    val state: CompletableItemStateSerializable? = null,
    val reminder: TaskReminderSerializable? = null,
) {
    fun stringify(): String = org.welvitra.diary.core.component.stringify(JSON, serializer(), this)

    fun toCompletableItem(decryptor: Decryptor?): CompletableItem {
        // Only null is accepted; passing any decryptor makes require throw
        // IllegalArgumentException before decoding.
        require(decryptor == null)
        return toCompletableItem()
    }

    // Schema 1 kept only a done flag; schema 2 stores the full state.
    fun toCompletableItem(): CompletableItem =
        when (schema) {
            // The state field is ignored here, so a schema-1 record with isDone true reads as
            // Completed and any other record reads as OnDue.
            1 -> CompletableItem(
                id = id,
                title = title,
                order = order,
                state = if (isDone) CompletableItemState.Ended.Completed else CompletableItemState.OnDue,
                reminder = reminder?.toTaskReminder()
            )
            // A schema-2 record with a null state throws NullPointerException here.
            2 -> CompletableItem(
                id = id,
                title = title,
                order = order,
                state = state!!.toCompletableItemState(),
                reminder = reminder?.toTaskReminder()
            )
            else -> throw IllegalArgumentException()
        }
}

private const val CURRENT_SCHEMA = 2

fun CompletableItem.toStoringDataSerializable(encryptor: Encryptor?): CompletableItemStoringDataSerializable {
    require(encryptor == null)
    return toStoringDataSerializable()
}

/**
 * isDone keeps its default false in written records, since reading schema 2 looks only at state.
 */
fun CompletableItem.toStoringDataSerializable(): CompletableItemStoringDataSerializable =
    CompletableItemStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        id = id,
        title = title,
        order = order,
        state = state.toSerializable(),
        reminder = reminder?.toSerializable()
    )
