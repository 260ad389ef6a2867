/*
 * Translates a UI user action into its render-data counterpart, one branch per subtype, converting
 * nested items, organizer lists and ranges with their own toRD extensions and passing numbers and
 * strings through unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIUserAction

fun UIUserAction.toRD(): RDUIUserAction {
    // The when is the return value and has no else branch, so it must cover every UIUserAction
    // subtype.
    return when (this) {
        is UIUserAction.AddHabitCompletion -> {
            RDUIUserAction.AddHabitCompletion(habit.toRD(), completions)
        }
        is UIUserAction.AddTrackingRecord -> {
            RDUIUserAction.AddTrackingRecord(tracker.toRD(), organizers.map { it.toRD() })
        }
        is UIUserAction.NewEntry -> {
            // A null template stays null through the safe call, and an empty organizer list maps
            // to an empty list.
            RDUIUserAction.NewEntry(template?.toRD(), organizers.map { it.toRD() })
        }
        is UIUserAction.NewTextNote -> {
            RDUIUserAction.NewTextNote(template?.toRD(), organizers.map { it.toRD() })
        }
        is UIUserAction.NewCollectionItem -> {
            RDUIUserAction.NewCollectionItem(collection.toRD())
        }
        is UIUserAction.ViewStatistics -> {
            RDUIUserAction.ViewStatistics(range.toRD())
        }
        is UIUserAction.ViewEntity -> {
            RDUIUserAction.ViewEntity(entity.toRD())
        }
        is UIUserAction.LaunchUrl -> {
            // The URL string is copied over without any check.
            RDUIUserAction.LaunchUrl(url)
        }
    }
}
