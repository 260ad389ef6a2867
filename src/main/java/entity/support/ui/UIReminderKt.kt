/*
 * Builds a UIReminder by loading the entity that a reminder opens, if there is one, and collecting
 * that entity's organizers.
 */
package entity.support.ui

import entity.Entity
import entity.support.ReminderInfo
import entity.Reminder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

suspend fun Reminder.toUIReminder(
    repositories: Repositories,
    detailed: Boolean = true
): UIReminder {
    // Only OpenEntity info has a target; other info kinds or a failed lookup leave it null, so the
    // organizer list ends up empty.
    val uiOfEntity: UIEntity<out Entity>? = when (val info = info) {
        is ReminderInfo.OpenEntity -> repositories.getItem(info.entity)?.toUI(repositories)
        else -> null
    }
    return UIReminder(
        this,
        uiOfEntity,
        (uiOfEntity?.entity?.allOrganizers ?: listOf()).toUIItems(repositories)
    )
}
