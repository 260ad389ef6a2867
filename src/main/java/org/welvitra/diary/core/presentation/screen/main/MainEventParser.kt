/*
 * Converts a generic UIEvent into a typed MainEvent. Names that carry no data become singleton
 * objects, while NewActivityEvent, SendFeedbackEvent and ReportBugEvent are built from String
 * values cast out of the params map.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): MainEvent {
    // The match is on the exact eventName string, so an unknown or misspelled name reaches the
    // else branch. ReportBugEvent needs both text and errorMessage. A missing key yields null, and
    // the non-null String cast then throws rather than falling back to a default.
    return when (uiEvent.eventName) {
        "GenerateInitialDataEvent" -> GenerateInitialDataEvent
        "NewActivityEvent" -> NewActivityEvent(
            title = uiEvent.params["title"] as String,
        )
        "JustFinishedAnEntryEvent" -> JustFinishedAnEntryEvent
        "SendFeedbackEvent" -> SendFeedbackEvent(
            text = uiEvent.params["text"] as String,
        )
        "CheckHasNotificationPermissionEvent" -> CheckHasNotificationPermissionEvent
        "StartEmailEvent" -> StartEmailEvent
        "StopPromptingFacebookGroupEvent" -> StopPromptingFacebookGroupEvent
        "CheckWhatNewEvent" -> CheckWhatNewEvent
        "StopAskingForReviewRequestEvent" -> StopAskingForReviewRequestEvent
        "ReportBugEvent" -> ReportBugEvent(
            text = uiEvent.params["text"] as String,
            errorMessage = uiEvent.params["errorMessage"] as String,
        )
        "CheckShouldPromptFacebookGroupAndDesktopVersionEvent" -> CheckShouldPromptFacebookGroupAndDesktopVersionEvent
        "ReviewRequestNotNowEvent" -> ReviewRequestNotNowEvent
        else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
