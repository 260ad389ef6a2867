/*
 * Converts a UI completion action into its render-data counterpart, one branch per case. Items go
 * through toRDUIItem, and organizers and ranges go through toRD. Plain values such as url,
 * completions and sectionId are passed on unchanged.
 */
@file:JvmName("RDUICompletionActionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import ui.UICompletionAction

/**
 * The when has no else branch, so it must cover every UICompletionAction case, and a new case will
 * not compile until it is mapped here. A missing template stays null.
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
