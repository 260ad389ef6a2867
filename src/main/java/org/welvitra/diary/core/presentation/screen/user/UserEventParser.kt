package org.welvitra.diary.core.presentation.screen.user

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Every name without params returns a shared object. The cast
 * to List<String> cannot check element types, so non-string items fail only when read. Missing
 * params throw at their cast. Unknown names throw IllegalArgumentException.
 */
fun toEvent(uiEvent: UIEvent): UserEvent = when (uiEvent.eventName) {
    "LinkAnonymousCanceled" -> LinkAnonymousCanceled
    "StartEmailEvent" -> StartEmailEvent
    "CheckSyncInfoEvent" -> CheckSyncInfoEvent
    "UploadPhotosEvent" -> UploadPhotosEvent(
        photos = uiEvent.params["photos"] as List<String>
    )
    "SyncAllRequestEvent" -> SyncAllRequestEvent
    "GenerateInitialDataEvent" -> GenerateInitialDataEvent
    "LinkAnonymousEvent" -> LinkAnonymousEvent
    "LogoutEvent" -> LogoutEvent
    "NewEntryDoneEvent" -> NewEntryDoneEvent
    "NavigateToEvent" -> NavigateToEvent(
        info = MapToObject.toViewInfo(uiEvent.params["info"] as Map<String, Any?>)
    )
    "AppResumedToForegroundEvent" -> AppResumedToForegroundEvent
    "SyncDataRequestEvent" -> SyncDataRequestEvent
    "AppToBackgroundEvent" -> AppToBackgroundEvent
    "FirstSyncFinishedEvent" -> FirstSyncFinishedEvent
    "SendSyncErrorReportEvent" -> SendSyncErrorReportEvent(
        message = uiEvent.params["message"] as String
    )
    "RequestScheduleEvent" -> RequestScheduleEvent
    "CheckAndUpdatePremiumStatusEvent" -> CheckAndUpdatePremiumStatusEvent
    "SyncDataRequestWithPassphraseEvent" -> SyncDataRequestWithPassphraseEvent(
        userProvidedPassphrase = uiEvent.params["userProvidedPassphrase"] as String
    )
    "AgreeToDeleteAnonymousDataEvent" -> AgreeToDeleteAnonymousDataEvent
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
