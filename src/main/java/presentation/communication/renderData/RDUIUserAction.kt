/*
 * Converts user actions between three forms: UIUserAction from the UI layer, the serializable
 * RDUIUserAction and the core UserAction. toRD goes from UI to render data, and toCore goes from
 * render data to core. Each RDUIUserAction subtype wraps the items it refers to as RDUIItem.
 */
package presentation.communication.renderData

import entity.Organizer
import entity.support.Item
import ui.UIUserAction
import value.UserAction
import kotlinx.serialization.Serializable

/**
 * Builds a core UserAction. Templates, collections and habits pass only their item id, and a null
 * template gives a null id. Organizer lists are converted with toCore and narrowed with
 * filterIsInstance to Item<Organizer>.
 */
fun RDUIUserAction.toCore(): UserAction {
    return when (this) {
        is RDUIUserAction.NewEntry -> UserAction.NewEntry(
            template?.item?.id,
            organizers.map { it.item.toCore() }
                .filterIsInstance<Item<Organizer>>()
        )

        is RDUIUserAction.NewTextNote -> UserAction.NewTextNote(
            template?.item?.id,
            organizers.map { it.item.toCore() }
                .filterIsInstance<Item<Organizer>>()
        )

        is RDUIUserAction.ViewEntity -> UserAction.ViewEntity(entity.item.toCore())
        is RDUIUserAction.LaunchUrl -> UserAction.LaunchUrl(url)
        is RDUIUserAction.NewCollectionItem -> UserAction.NewCollectionItem(collection.item.id)
        is RDUIUserAction.ViewStatistics -> UserAction.ViewStatistics(range.toCore())
        is RDUIUserAction.AddHabitCompletion -> UserAction.AddHabitCompletions(habit.item.id, completions)
        is RDUIUserAction.AddTrackingRecord ->
            UserAction.AddTrackingRecord(tracker.item.id, organizers.map { it.item.toCore() }
                .filterIsInstance<Item<Organizer>>())
    }
}

/**
 * Converts each UI field with its own toRD, while completions and url pass through unchanged. The
 * when has no else branch, so any new subtype needs a branch here.
 */
fun UIUserAction.toRD(): RDUIUserAction {
    return when (this) {
        is UIUserAction.AddHabitCompletion -> RDUIUserAction.AddHabitCompletion(habit.toRD(), completions)
        is UIUserAction.AddTrackingRecord ->
            RDUIUserAction.AddTrackingRecord(tracker.toRD(), organizers.map { it.toRD() })

        is UIUserAction.NewEntry -> RDUIUserAction.NewEntry(template?.toRD(), organizers.map { it.toRD() })
        is UIUserAction.NewTextNote -> RDUIUserAction.NewTextNote(template?.toRD(), organizers.map { it.toRD() })
        is UIUserAction.NewCollectionItem -> RDUIUserAction.NewCollectionItem(collection.toRD())
        is UIUserAction.ViewStatistics -> RDUIUserAction.ViewStatistics(range.toRD())
        is UIUserAction.ViewEntity -> RDUIUserAction.ViewEntity(entity.toRD())
        is UIUserAction.LaunchUrl -> RDUIUserAction.LaunchUrl(url)
    }
}

@Serializable
sealed class RDUIUserAction {
    @Serializable
    data class NewCollectionItem(val collection: RDUIItem) : RDUIUserAction()

    @Serializable
    data class LaunchUrl(val url: String) : RDUIUserAction()

    @Serializable
    data class NewTextNote(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class NewEntry(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class ViewEntity(val entity: RDUIItem) : RDUIUserAction()

    @Serializable
    data class AddTrackingRecord(val tracker: RDUIItem, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class AddHabitCompletion(val habit: RDUIItem, val completions: Double?) : RDUIUserAction()

    @Serializable
    data class ViewStatistics(val range: RDDynamicRange) : RDUIUserAction()
}
