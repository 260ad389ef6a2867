/*
 * Selection results raised by the screen itself, which NewTimelineResultComposer applies to the
 * view state.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import component.architecture.UseCaseResult

sealed class NewTimelineResult: UseCaseResult {
    data class ToggleSelectionForEntry(val entry: String): NewTimelineResult()
    data class SelectRangeToEntry(val entry: String): NewTimelineResult()
    object SelectionStopped: NewTimelineResult()
}
