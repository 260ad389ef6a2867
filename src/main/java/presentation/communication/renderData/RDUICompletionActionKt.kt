/*
 * Translates completion actions from UI form into render data, and from render data into the core
 * CompletionAction. toRD converts referenced items and organizers through their own toRD calls,
 * while toCore reduces most references to item ids. The two directions are not symmetric, so a
 * round trip keeps only what each core case stores.
 */
@file:JvmName("RDUICompletionActionKt")

package presentation.communication.renderData

import entity.Organizer
import entity.support.Item
import ui.UICompletionAction
import value.CompletionAction

/**
 * Maps each UI case to the render-data case of the same name. Absent templates stay null, and
 * completions, url and sectionId pass through unchanged. The when is an expression with no else
 * branch, so any new UI subclass needs a branch here before this compiles.
 */
fun UICompletionAction.toRD(): RDUICompletionAction = when (this) {
    is UICompletionAction.AddTrackingRecord -> RDUICompletionAction.AddTrackingRecord(
        tracker = tracker.toRDUIItem(),
        organizers = organizers.map { it.toRD() },
    )
    is UICompletionAction.NewEntry -> RDUICompletionAction.NewEntry(
        template = template?.toRDUIItem(),
        organizers = organizers.map { it.toRD() },
    )
    is UICompletionAction.NewTextNote -> RDUICompletionAction.NewTextNote(
        template = template?.toRDUIItem(),
        organizers = organizers.map { it.toRD() },
    )
    is UICompletionAction.ViewStatistics -> RDUICompletionAction.ViewStatistics(range.toRD())
    is UICompletionAction.AddHabitCompletion -> RDUICompletionAction.AddHabitCompletion(
        habit = habit.toRDUIItem(),
        completions = completions,
    )
    is UICompletionAction.LaunchUrl -> RDUICompletionAction.LaunchUrl(url = url)
    is UICompletionAction.ViewEntity -> RDUICompletionAction.ViewEntity(
        entity = entity.toRDUIItem(),
    )
    is UICompletionAction.NewCollectionItem -> RDUICompletionAction.NewCollectionItem(
        collection = collection.toRDUIItem(),
    )
    is UICompletionAction.CompleteSubtasks -> RDUICompletionAction.CompleteSubtasks(sectionId)
}

/**
 * Trackers, templates, habits and collections become item ids, while ViewEntity keeps the
 * converted core item. Organizers whose converted item is null or not an Item are dropped by
 * mapNotNull instead of failing. The generic argument is erased at runtime, so the cast checks
 * only for Item. AddHabitCompletion maps to the plural AddHabitCompletions.
 */
fun RDUICompletionAction.toCore(): CompletionAction = when (this) {
    is RDUICompletionAction.AddTrackingRecord -> CompletionAction.AddTrackingRecord(
        tracker = tracker.item.id,
        organizers = organizers.mapNotNull { it.item.toCore() as? Item<Organizer> },
    )
    is RDUICompletionAction.NewEntry -> CompletionAction.NewEntry(
        template = template?.item?.id,
        organizers = organizers.mapNotNull { it.item.toCore() as? Item<Organizer> },
    )
    is RDUICompletionAction.NewTextNote -> CompletionAction.NewTextNote(
        template = template?.item?.id,
        organizers = organizers.mapNotNull { it.item.toCore() as? Item<Organizer> },
    )
    is RDUICompletionAction.ViewStatistics -> CompletionAction.ViewStatistics(range.toCore())
    is RDUICompletionAction.AddHabitCompletion -> CompletionAction.AddHabitCompletions(
        habit = habit.item.id,
        completions = completions,
    )
    is RDUICompletionAction.LaunchUrl -> CompletionAction.LaunchUrl(url = url)
    is RDUICompletionAction.ViewEntity -> CompletionAction.ViewEntity(entity.item.toCore())
    is RDUICompletionAction.NewCollectionItem -> CompletionAction.NewCollectionItem(
        collection = collection.item.id,
    )
    is RDUICompletionAction.CompleteSubtasks -> CompletionAction.CompleteSubtasks(sectionId)
}
