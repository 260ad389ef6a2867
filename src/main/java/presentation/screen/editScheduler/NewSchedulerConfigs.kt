/*
 * Starting data for a new scheduler: a reminder tied to an entity, or a theme name.
 */
package presentation.screen.editScheduler

import entity.Entity
import entity.support.Item

sealed class NewSchedulerConfigs {
    data class Reminder   (val forEntity: Item<Entity>, val rangeSetter: Item<Entity>?): NewSchedulerConfigs()
    data class Theme      (val theme: String):    NewSchedulerConfigs()
}
