package serializable

import entity.CompletableItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * reminder defaults to null, so encoded input that lacks that field still decodes.
 */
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
