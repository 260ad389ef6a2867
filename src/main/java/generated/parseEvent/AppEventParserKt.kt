/*
 * Converts each of 28 AppEvent subtypes into a JSON string and into a fixed type-name string, each
 * by a top-down `is` match over the same subtypes in the same order. stringify hands the event to
 * JSON.stringify with the serializer of its concrete subtype. name returns that subtype's simple
 * class name as a literal. The parsers in this package use the name to pick a serializer and then
 * decode the JSON with it, so the pair is what a receiver needs to rebuild an event. Neither
 * function holds state, and any subtype not listed throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.app.AppEvent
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
import org.welvitra.diary.core.presentation.screen.app.LogUIExceptionEvent
import org.welvitra.diary.core.presentation.screen.app.MarkWhiteboardAdaptiveExplanationShownEvent
import org.welvitra.diary.core.presentation.screen.app.NotifyErrorEvent
import org.welvitra.diary.core.presentation.screen.app.OAuthRedirectEvent
import org.welvitra.diary.core.presentation.screen.app.PlatformDestroyedEvent
import org.welvitra.diary.core.presentation.screen.app.RetryLocalOnlyMigrationEvent
import org.welvitra.diary.core.presentation.screen.app.SaveNewUserConfigsDataEvent
import org.welvitra.diary.core.presentation.screen.app.SetFrozenClockEvent
import org.welvitra.diary.core.presentation.screen.app.SetPendingRedeemCodeAppEvent
import org.welvitra.diary.core.presentation.screen.app.StartDemoEvent
import org.welvitra.diary.core.presentation.screen.app.StartLocalOnlyEvent
import org.welvitra.diary.core.presentation.screen.app.StopAskingForNotificationPermissionEvent
import org.welvitra.diary.core.presentation.screen.app.SwitchThemeEvent
import org.welvitra.diary.core.presentation.screen.app.ViewCreatedEvent
import org.welvitra.diary.core.presentation.screen.app.ViewDestroyedEvent

/**
 * Each branch smart-casts this to the matched subtype so that subtype's own serializer() can be
 * passed in. The output is written with that concrete serializer, not one for AppEvent, so it
 * holds the fields of the subtype.
 */
fun AppEvent.stringify(): String {
    // Branches are tried in order and the first `is` that matches wins. If one listed type ever
    // extended another, the one placed higher would decide the serializer, so keep this order in
    // step with the one in name below.
    when (this) {
        is ViewCreatedEvent -> {
            // Example: a ViewCreatedEvent instance stops at this branch and gets the JSON that
            // ViewCreatedEvent.serializer() writes for it. For the same instance, name yields
            // "ViewCreatedEvent".
            return (JSON.stringify(ViewCreatedEvent.serializer(), this))
        }
        is ChildViewCreatedEvent -> {
            return (JSON.stringify(ChildViewCreatedEvent.serializer(), this))
        }
        is ViewDestroyedEvent -> {
            return (JSON.stringify(ViewDestroyedEvent.serializer(), this))
        }
        is ChildViewDestroyedEvent -> {
            return (JSON.stringify(ChildViewDestroyedEvent.serializer(), this))
        }
        is DestroyViewControllerRequestEvent -> {
            return (JSON.stringify(DestroyViewControllerRequestEvent.serializer(), this))
        }
        is GetInputDoneEvent -> {
            return (JSON.stringify(GetInputDoneEvent.serializer(), this))
        }
        is PlatformDestroyedEvent -> {
            return (JSON.stringify(PlatformDestroyedEvent.serializer(), this))
        }
        is SwitchThemeEvent -> {
            // SwitchThemeEvent, like every other branch, gets no special handling: its fields are
            // written by its own serializer. Changing its properties changes this JSON, and
            // whoever decodes it must change to match.
            return (JSON.stringify(SwitchThemeEvent.serializer(), this))
        }
        is NotifyErrorEvent -> {
            return (JSON.stringify(NotifyErrorEvent.serializer(), this))
        }
        is DroppedMediaFilesEvent -> {
            return (JSON.stringify(DroppedMediaFilesEvent.serializer(), this))
        }
        is LogUIExceptionEvent -> {
            return (JSON.stringify(LogUIExceptionEvent.serializer(), this))
        }
        is GotConnectivityStateEvent -> {
            return (JSON.stringify(GotConnectivityStateEvent.serializer(), this))
        }
        is StopAskingForNotificationPermissionEvent -> {
            return (JSON.stringify(StopAskingForNotificationPermissionEvent.serializer(), this))
        }
        is MarkWhiteboardAdaptiveExplanationShownEvent -> {
            return (JSON.stringify(MarkWhiteboardAdaptiveExplanationShownEvent.serializer(), this))
        }
        is SaveNewUserConfigsDataEvent -> {
            return (JSON.stringify(SaveNewUserConfigsDataEvent.serializer(), this))
        }
        is AppleSignInGotDataEvent -> {
            return (JSON.stringify(AppleSignInGotDataEvent.serializer(), this))
        }
        is OAuthRedirectEvent -> {
            return (JSON.stringify(OAuthRedirectEvent.serializer(), this))
        }
        is CloudProviderOAuthCodeReceivedEvent -> {
            return (JSON.stringify(CloudProviderOAuthCodeReceivedEvent.serializer(), this))
        }
        is CloudProviderOAuthErrorEvent -> {
            return (JSON.stringify(CloudProviderOAuthErrorEvent.serializer(), this))
        }
        is IntegrationOAuthCodeReceivedEvent -> {
            return (JSON.stringify(IntegrationOAuthCodeReceivedEvent.serializer(), this))
        }
        is StartDemoEvent -> {
            return (JSON.stringify(StartDemoEvent.serializer(), this))
        }
        is SetFrozenClockEvent -> {
            return (JSON.stringify(SetFrozenClockEvent.serializer(), this))
        }
        is ExitDemoModeEvent -> {
            return (JSON.stringify(ExitDemoModeEvent.serializer(), this))
        }
        is StartLocalOnlyEvent -> {
            return (JSON.stringify(StartLocalOnlyEvent.serializer(), this))
        }
        is RetryLocalOnlyMigrationEvent -> {
            return (JSON.stringify(RetryLocalOnlyMigrationEvent.serializer(), this))
        }
        is KeepLocalOnlyDataAndSignOutEvent -> {
            return (JSON.stringify(KeepLocalOnlyDataAndSignOutEvent.serializer(), this))
        }
        is DismissMigrationFailedDialogEvent -> {
            return (JSON.stringify(DismissMigrationFailedDialogEvent.serializer(), this))
        }
        is SetPendingRedeemCodeAppEvent -> {
            return (JSON.stringify(SetPendingRedeemCodeAppEvent.serializer(), this))
        }
        else -> {
            // Reached for any AppEvent subtype that has no branch above. A new subtype needs a
            // branch here and in name, or it fails at run time; the message embeds the event's
            // toString().
            throw IllegalArgumentException("event is not serializable: $this")
        }
    }
}
/**
 * Yields the matched subtype's simple class name as a hard-coded literal, not through reflection.
 * Renaming a class leaves this value unchanged until the literal is edited, and any side that
 * matches on the string must change with it.
 */
val AppEvent.name: String
    get() {
        // Covers the same 28 subtypes in the same order as stringify. A subtype present in one
        // list but not the other would serialize but have no name, or the reverse.
        when (this) {
            is ViewCreatedEvent -> {
                // Each literal equals the class name tested on the line above. The compiler does
                // not check this, so a typo would send an event under a name that no longer
                // matches its class.
                return "ViewCreatedEvent"
            }
            is ChildViewCreatedEvent -> {
                return "ChildViewCreatedEvent"
            }
            is ViewDestroyedEvent -> {
                return "ViewDestroyedEvent"
            }
            is ChildViewDestroyedEvent -> {
                return "ChildViewDestroyedEvent"
            }
            is DestroyViewControllerRequestEvent -> {
                return "DestroyViewControllerRequestEvent"
            }
            is GetInputDoneEvent -> {
                return "GetInputDoneEvent"
            }
            is PlatformDestroyedEvent -> {
                return "PlatformDestroyedEvent"
            }
            is SwitchThemeEvent -> {
                return "SwitchThemeEvent"
            }
            is NotifyErrorEvent -> {
                return "NotifyErrorEvent"
            }
            is DroppedMediaFilesEvent -> {
                return "DroppedMediaFilesEvent"
            }
            is LogUIExceptionEvent -> {
                return "LogUIExceptionEvent"
            }
            is GotConnectivityStateEvent -> {
                return "GotConnectivityStateEvent"
            }
            is StopAskingForNotificationPermissionEvent -> {
                return "StopAskingForNotificationPermissionEvent"
            }
            is MarkWhiteboardAdaptiveExplanationShownEvent -> {
                return "MarkWhiteboardAdaptiveExplanationShownEvent"
            }
            is SaveNewUserConfigsDataEvent -> {
                return "SaveNewUserConfigsDataEvent"
            }
            is AppleSignInGotDataEvent -> {
                return "AppleSignInGotDataEvent"
            }
            is OAuthRedirectEvent -> {
                return "OAuthRedirectEvent"
            }
            is CloudProviderOAuthCodeReceivedEvent -> {
                return "CloudProviderOAuthCodeReceivedEvent"
            }
            is CloudProviderOAuthErrorEvent -> {
                return "CloudProviderOAuthErrorEvent"
            }
            is IntegrationOAuthCodeReceivedEvent -> {
                return "IntegrationOAuthCodeReceivedEvent"
            }
            is StartDemoEvent -> {
                return "StartDemoEvent"
            }
            is SetFrozenClockEvent -> {
                return "SetFrozenClockEvent"
            }
            is ExitDemoModeEvent -> {
                return "ExitDemoModeEvent"
            }
            is StartLocalOnlyEvent -> {
                return "StartLocalOnlyEvent"
            }
            is RetryLocalOnlyMigrationEvent -> {
                return "RetryLocalOnlyMigrationEvent"
            }
            is KeepLocalOnlyDataAndSignOutEvent -> {
                return "KeepLocalOnlyDataAndSignOutEvent"
            }
            is DismissMigrationFailedDialogEvent -> {
                return "DismissMigrationFailedDialogEvent"
            }
            is SetPendingRedeemCodeAppEvent -> {
                return "SetPendingRedeemCodeAppEvent"
            }
            else -> {
                // The message matches stringify's fallback word for word, so a log line alone does
                // not tell which of the two failed.
                throw IllegalArgumentException("event is not serializable: $this")
            }
        }
    }
