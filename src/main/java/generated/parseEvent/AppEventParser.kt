/*
 * Turns a named UI event coming from the presentation layer into the matching typed AppEvent that
 * the app screen logic consumes. The single entry point matches the event's name against a fixed
 * set of class names and picks one of three ways to build the result. Most names decode the string
 * stored under the "jsonString" parameter with that event class's serializer and the shared JSON
 * configuration. Five names map to singleton objects without reading any parameter, and
 * LaunchUrlEvent is built directly from a raw "url" parameter. Any other name ends in an
 * exception, so callers must only send names listed here.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.app.AppEvent
import org.welvitra.diary.core.presentation.screen.app.AppToBackgroundEvent
import org.welvitra.diary.core.presentation.screen.app.AppToForegroundEvent
import org.welvitra.diary.core.presentation.screen.app.AppleSignInGotDataEvent
import org.welvitra.diary.core.presentation.screen.app.ChildViewCreatedEvent
import org.welvitra.diary.core.presentation.screen.app.ChildViewDestroyedEvent
import org.welvitra.diary.core.presentation.screen.app.CloudProviderOAuthCodeReceivedEvent
import org.welvitra.diary.core.presentation.screen.app.CloudProviderOAuthErrorEvent
import org.welvitra.diary.core.presentation.screen.app.DestroyViewControllerRequestEvent
import org.welvitra.diary.core.presentation.screen.app.DismissMigrationFailedDialogEvent
import org.welvitra.diary.core.presentation.screen.app.DroppedMediaFilesEvent
import org.welvitra.diary.core.presentation.screen.app.ExitDemoModeEvent
import org.welvitra.diary.core.presentation.screen.app.GetInputDoneEvent
import org.welvitra.diary.core.presentation.screen.app.GotConnectivityStateEvent
import org.welvitra.diary.core.presentation.screen.app.IntegrationOAuthCodeReceivedEvent
import org.welvitra.diary.core.presentation.screen.app.KeepLocalOnlyDataAndSignOutEvent
import org.welvitra.diary.core.presentation.screen.app.LaunchUrlEvent
import org.welvitra.diary.core.presentation.screen.app.LogUIExceptionEvent
import org.welvitra.diary.core.presentation.screen.app.MarkWhiteboardAdaptiveExplanationShownEvent
import org.welvitra.diary.core.presentation.screen.app.NotifyErrorEvent
import org.welvitra.diary.core.presentation.screen.app.OAuthRedirectEvent
import org.welvitra.diary.core.presentation.screen.app.PlatformDestroyedEvent
import org.welvitra.diary.core.presentation.screen.app.PreferencesChangedEvent
import org.welvitra.diary.core.presentation.screen.app.RetryLocalOnlyMigrationEvent
import org.welvitra.diary.core.presentation.screen.app.SaveNewUserConfigsDataEvent
import org.welvitra.diary.core.presentation.screen.app.SetFrozenClockEvent
import org.welvitra.diary.core.presentation.screen.app.SetPendingRedeemCodeAppEvent
import org.welvitra.diary.core.presentation.screen.app.StartDemoEvent
import org.welvitra.diary.core.presentation.screen.app.StartLocalOnlyEvent
import org.welvitra.diary.core.presentation.screen.app.StopAskingForNotificationPermissionEvent
import org.welvitra.diary.core.presentation.screen.app.SwitchThemeEvent
import org.welvitra.diary.core.presentation.screen.app.UserViewReadyEvent
import org.welvitra.diary.core.presentation.screen.app.ViewCreatedEvent
import org.welvitra.diary.core.presentation.screen.app.ViewDestroyedEvent
import org.welvitra.diary.core.presentation.screen.app.ViewReadyEvent

/**
 * Stateless singleton: it has no fields, so repeated or concurrent calls to toEvent share nothing
 * here and each result depends only on the UIEvent passed in.
 */
object AppEventParser {
    /**
     * Returns a fresh decoded event for JSON-backed names, or the shared object instance for
     * ViewReadyEvent, AppToForegroundEvent, PreferencesChangedEvent, UserViewReadyEvent and
     * AppToBackgroundEvent. No exception is caught here, so any failure from getStringFromMap,
     * parse or the url cast reaches the caller unchanged. For example, a UIEvent named
     * "SwitchThemeEvent" leads to parse(JSON, SwitchThemeEvent.serializer(), params["jsonString"]
     * read through getStringFromMap), and whatever that call yields is returned as the AppEvent.
     */
    fun toEvent(uiEvent: UIEvent): AppEvent {
        // Matching is exact and case-sensitive string equality on uiEvent.name, and every branch
        // name is distinct, so branch order has no effect on the result. Each JSON branch reads
        // only the "jsonString" key, which means the sender must have serialized the whole event
        // under that single key. The only exception is LaunchUrlEvent, which takes "url" and casts
        // it to a non-null String, so a missing or non-String value makes the cast throw. For a
        // singleton name such as "ViewReadyEvent", params are ignored entirely, so extra or
        // missing keys make no difference. A name that matches no branch, such as a misspelled or
        // newly added event class, falls to the else branch. That branch throws
        // IllegalArgumentException, and its message embeds the whole UIEvent through string
        // templating for diagnosis. Supporting a new event therefore means adding both an import
        // and a branch here, choosing the serializer form or the singleton form to match how the
        // event is declared.
        return when (uiEvent.name) {
            "DismissMigrationFailedDialogEvent" -> parse(JSON, DismissMigrationFailedDialogEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ViewReadyEvent" -> ViewReadyEvent
            "ViewDestroyedEvent" -> parse(JSON, ViewDestroyedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DroppedMediaFilesEvent" -> parse(JSON, DroppedMediaFilesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SwitchThemeEvent" -> parse(JSON, SwitchThemeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AppToForegroundEvent" -> AppToForegroundEvent
            "OAuthRedirectEvent" -> parse(JSON, OAuthRedirectEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetFrozenClockEvent" -> parse(JSON, SetFrozenClockEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "StartDemoEvent" -> parse(JSON, StartDemoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "PreferencesChangedEvent" -> PreferencesChangedEvent
            "AppleSignInGotDataEvent" -> parse(JSON, AppleSignInGotDataEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ChildViewDestroyedEvent" -> parse(JSON, ChildViewDestroyedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "GetInputDoneEvent" -> parse(JSON, GetInputDoneEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetPendingRedeemCodeAppEvent" -> parse(JSON, SetPendingRedeemCodeAppEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "StartLocalOnlyEvent" -> parse(JSON, StartLocalOnlyEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LogUIExceptionEvent" -> parse(JSON, LogUIExceptionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "UserViewReadyEvent" -> UserViewReadyEvent
            "PlatformDestroyedEvent" -> parse(JSON, PlatformDestroyedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ViewCreatedEvent" -> parse(JSON, ViewCreatedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AppToBackgroundEvent" -> AppToBackgroundEvent
            "GotConnectivityStateEvent" -> parse(JSON, GotConnectivityStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "NotifyErrorEvent" -> parse(JSON, NotifyErrorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DestroyViewControllerRequestEvent" -> parse(JSON, DestroyViewControllerRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "KeepLocalOnlyDataAndSignOutEvent" -> parse(JSON, KeepLocalOnlyDataAndSignOutEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SaveNewUserConfigsDataEvent" -> parse(JSON, SaveNewUserConfigsDataEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "StopAskingForNotificationPermissionEvent" -> parse(JSON, StopAskingForNotificationPermissionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ChildViewCreatedEvent" -> parse(JSON, ChildViewCreatedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "IntegrationOAuthCodeReceivedEvent" -> parse(JSON, IntegrationOAuthCodeReceivedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "CloudProviderOAuthCodeReceivedEvent" -> parse(JSON, CloudProviderOAuthCodeReceivedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ExitDemoModeEvent" -> parse(JSON, ExitDemoModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LaunchUrlEvent" -> LaunchUrlEvent(uiEvent.params["url"] as String)
            "MarkWhiteboardAdaptiveExplanationShownEvent" -> parse(JSON, MarkWhiteboardAdaptiveExplanationShownEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "RetryLocalOnlyMigrationEvent" -> parse(JSON, RetryLocalOnlyMigrationEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "CloudProviderOAuthErrorEvent" -> parse(JSON, CloudProviderOAuthErrorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
