package value

import entity.Entity
import entity.Organizer
import entity.support.DynamicRange
import entity.support.Item

/**
 * An action a user can set up to run with one tap: start an entry or a text note (optionally from
 * a template, with organizers), open an entity or a url, add a collection item, view statistics
 * over a range, add habit completions or a tracking record.
 */
sealed class UserAction {
    data class NewEntry(val template: String?, val organizers: List<Item<Organizer>>) : UserAction()
    data class NewTextNote(val template: String?, val organizers: List<Item<Organizer>>) : UserAction()
    data class ViewEntity(val entity: Item<Entity>) : UserAction()
    data class LaunchUrl(val url: String) : UserAction()
    data class NewCollectionItem(val collection: String) : UserAction()
    data class ViewStatistics(val range: DynamicRange) : UserAction()
    data class AddHabitCompletions(val habit: String, val completions: Double?) : UserAction()
    data class AddTrackingRecord(val tracker: String, val organizers: List<Item<Organizer>>) : UserAction()
}
