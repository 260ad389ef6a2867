/*
 * Serializable form of a completable item; order defaults to 0.0 and reminder to null when absent
 * from the input.
 */
package serializable

import entity.CompletableItemInfo
import kotlinx.serialization.Serializable

@Serializable
data class CompletableItemInfoSerializable(
    val id: String,
    val title: String,
    val order: Double = 0.0,
    val reminder: TaskReminderSerializable? = null
) {

    /**
     * A null reminder stays null instead of being converted.
     */
    fun toCompletableItemInfo(): CompletableItemInfo = CompletableItemInfo(
        id,
        title,
        order,
        reminder?.toTaskReminder()
    )
}
