/*
 * Converts a UI event, identified by its exact eventName string, into the matching main-screen
 * event. Names without parameters map to objects that are referenced as they are.
 * CheckSyncInfoEvent is instead invoked with no arguments on every call. Events that need data are
 * built from string values in uiEvent.params, and any unlisted name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.core.presentation.communication.UIEvent

object MainStringsHelper {
    fun toEvent(uiEvent: UIEvent): MainEvent {
        return when (uiEvent.eventName) {
            "CheckShouldPromptFacebookGroupAndDesktopVersionEvent" -> CheckShouldPromptFacebookGroupAndDesktopVersionEvent
            "StartEmailEvent" -> StartEmailEvent
            "CheckSyncInfoEvent" -> CheckSyncInfoEvent()
            "GenerateInitialDataEvent" -> GenerateInitialDataEvent
            "CheckSubscriptionEvent" -> CheckSubscriptionEvent
            "SendFeedbackEvent" -> SendFeedbackEvent(uiEvent.params["text"] as String)
            "StopAskingForReviewRequestEvent" -> StopAskingForReviewRequestEvent
            "StopPromptingFacebookGroupEvent" -> StopPromptingFacebookGroupEvent
            "SyncAllDataRequestEvent" -> SyncAllDataRequestEvent
            "SyncDataRequestEvent" -> SyncDataRequestEvent
            "ReportBugEvent" -> ReportBugEvent(
                uiEvent.params["text"] as String,
                uiEvent.params["errorMessage"] as String
            )
            "FirebaseAuthStateChangedToNullEvent" -> FirebaseAuthStateChangedToNullEvent
            "NewActivityEvent" -> NewActivityEvent(uiEvent.params["title"] as String)
            "JustFinishedAnEntryEvent" -> JustFinishedAnEntryEvent
            "ReviewRequestNotNowEvent" -> ReviewRequestNotNowEvent
            "SendSyncErrorReportEvent" -> SendSyncErrorReportEvent(
                uiEvent.params["message"] as String
            )
            "SyncDataRequestWithPassphraseEvent" -> SyncDataRequestWithPassphraseEvent(
                uiEvent.params["userProvidedPassphrase"] as String
            )
            "CheckWhatNewEvent" -> CheckWhatNewEvent
            else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
        }
    }
}
