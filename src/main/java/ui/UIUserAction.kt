/*
 * Mirrors each UserAction kind, holding UIItems in place of stored ids; toUI in UIUserActionKt
 * builds these.
 */
package ui

import entity.Entity
import entity.Habit
import entity.Note
import entity.Organizer
import entity.Template
import entity.Tracker
import entity.support.DynamicRange
import entity.support.UIItem

/**
 * A UserAction as shown, its referenced entities resolved to UIItems.
 */
sealed class UIUserAction {
    /**
     * template is null when the action has none; organizers hold only UIItem.Valid entries.
     */
    data class NewEntry(val template: UIItem<Template>?, val organizers: List<UIItem.Valid<Organizer>>) : UIUserAction()
    data class NewTextNote(val template: UIItem<Template>?, val organizers: List<UIItem.Valid<Organizer>>) : UIUserAction()
    data class ViewEntity(val entity: UIItem<Entity>) : UIUserAction()
    data class LaunchUrl(val url: String) : UIUserAction()
    data class NewCollectionItem(val collection: UIItem<Note>) : UIUserAction()
    /**
     * range is kept as the DynamicRange itself, with nothing to look up.
     */
    data class ViewStatistics(val range: DynamicRange) : UIUserAction()
    /**
     * completions stays nullable, as in UserAction.AddHabitCompletions.
     */
    data class AddHabitCompletion(val habit: UIItem<Habit>, val completions: Double?) : UIUserAction()
    data class AddTrackingRecord(val tracker: UIItem<Tracker>, val organizers: List<UIItem.Valid<Organizer>>) : UIUserAction()
}
