/*
 * Sealed options for a new date scheduler: a reminder for an item, or a theme.
 */
package presentation.screen.editDateScheduler

import entity.Entity
import entity.support.Item

sealed class NewDateSchedulerConfigs {
    data class Reminder(val forEntity: Item<Entity>): NewDateSchedulerConfigs()
    data class Theme(val theme: String): NewDateSchedulerConfigs()
}
