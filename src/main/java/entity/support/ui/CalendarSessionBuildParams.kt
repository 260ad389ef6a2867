/*
 * Groups the UI-facing organizers, note, comment, optional timeline info, subtasks and completion
 * actions into one internal value, so they can be passed together as a single argument.
 */
package entity.support.ui

import entity.Organizer
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import ui.UICompletionAction
import ui.UIScheduledItemSubtask

internal data class CalendarSessionBuildParams(
    val uiOrganizers: List<UIItem.Valid<Organizer>>,
    val uiNote: UIRichContent,
    val uiComment: UIRichContent,
    val uiOnTimelineInfo: UIOnTimelineInfo?,
    val uiSubtasks: List<UIScheduledItemSubtask>,
    val uiActionsOnCompletion: List<UICompletionAction>,
)
