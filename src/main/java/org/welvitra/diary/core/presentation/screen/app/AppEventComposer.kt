/*
 * Turns each app-level event into a list of use cases and ready results to run next, and handles a
 * few events directly. Most events either wrap a view result in JustResult for AppResultComposer
 * to apply, or return HandleByCoordinator. Events not matched yield nothing. Some branches act
 * during toUseCase itself: they set preference flags, store the pending redeem code and log
 * errors. The OS used for URL handling is looked up from AppCoordinator's injector at call time.
 */
package org.welvitra.diary.core.presentation.screen.app

import business.useCase.AppUseCase
import component.architecture.ToRenderContent
import component.platform.OS
import java.util.Locale
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setHomeAsDefaultTab
import org.welvitra.diary.core.component.setNewUserConfigsData
import org.welvitra.diary.core.component.setStopAskingNotificationPermission
import org.welvitra.diary.core.component.setWhiteboardAdaptiveExplanationShown
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.screen.purchase.PendingRedeemCode
import org.kodein.di.instance

class AppEventComposer(
    val state: AppViewState,
    val preferences: Preferences
) : EventComposer<AppEvent> {
    /**
     * An empty list means no further work beyond any side effect done inline. The entries appear
     * in the order written, so for connectivity the environment use case comes before the state
     * result.
     */
    override fun toUseCase(event: AppEvent): List<UseCase> {
        // GetInputEvent is the one case that does both: it renders the input request and also
        // returns HandleByCoordinator.
        return when (event) {
            is GotConnectivityStateEvent -> listOf(
                EnvironmentUseCase.ConnectivityStateUpdated(event.state.toConnectivityState()),
                JustResult(ToUpdateConnectivityState(event.state.toConnectivityState()))
            )
            is UserViewReadyEvent -> emptyList()
            is ViewCreatedEvent, is ViewDestroyedEvent, is PlatformReadyEvent,
            is ChildViewCreatedEvent, is ChildViewDestroyedEvent, is DestroyViewControllerRequestEvent -> listOf(HandleByCoordinator)
            is StartUpLaunchViewEvent -> listOfNotNull(HandleByCoordinator)
            is ViewReadyEvent -> listOf(JustResult(ToRenderContent))
            is AppToForegroundEvent -> listOf(JustResult(AppJustToForeground))
            is AppToBackgroundEvent -> listOf(JustResult(AppJustToBackground))
            is PlatformDestroyedEvent -> {
                loge { "AppEventComposer toUseCase: PlatformDestroyedEvent"}
                listOf(HandleByCoordinator)
            }
            is LaunchUrlEvent -> {
                val url = event.url
                // OS is resolved from AppCoordinator's Kodein container on each URL event, not
                // injected through the constructor, so injectorProvider must be ready before such
                // an event arrives.
                val os = AppCoordinator.injectorProvider.kodein.instance<OS>()
                listOf(EnvironmentUseCase.LaunchUrl(url, os))
            }
            is OAuthRedirectEvent -> {
                val url = event.url
                // This uses the same lookup as LaunchUrlEvent.
                val os = AppCoordinator.injectorProvider.kodein.instance<OS>()
                listOf(EnvironmentUseCase.OAuthRedirect(url, os))
            }
            is SwitchThemeEvent -> {
                // The platform theme value is converted to ThemeMode, and SwitchTheme's Success
                // result becomes preferencesUpdated in AppResultComposer.
                val mode = event.themeMode.toThemeMode()
                listOf(AppUseCase.SwitchTheme(mode, preferences))
            }
            is PreferencesChangedEvent -> listOf(JustResult(ToRenderContent))
            is NotifyErrorEvent -> listOf(JustResult(ToNotifyError(event.message)))
            is GetInputEvent -> listOf(JustResult(ToGetInput(event.request)), HandleByCoordinator)
            is GetInputDoneEvent -> listOf(HandleByCoordinator)
            is DroppedMediaFilesEvent -> listOf(HandleByCoordinator)
            is LogUIExceptionEvent -> {
                // The platform exception is converted first so that its stackTrace and message can
                // be matched as strings.
                val e = event.exception.toUIException()
                when {
                    // When the stack trace is exactly this text, the error is dropped with no log
                    // and no notice.
                    e.stackTrace == "Invalid argument(s): string is not well-formed UTF-16" -> {
                        emptyList()
                    }
                    // A message containing this text, such as "Out of memory while decoding", is
                    // shown to the user through ToNotifyError with the same text and is not
                    // logged.
                    e.message.contains("Out of memory") -> {
                        val message = e.message
                        listOf(JustResult(ToNotifyError(message)))
                    }
                    else -> {
                        // Every other exception is logged and causes no state change.
                        logException(e)
                        emptyList()
                    }
                }
            }
            is StopAskingForNotificationPermissionEvent -> {
                // This flag is written straight to preferences, unlike the two events below, which
                // go through EditPreferences.
                preferences.setStopAskingNotificationPermission(true)
                emptyList()
            }
            is MarkWhiteboardAdaptiveExplanationShownEvent -> {
                // The lambda edits the preferences it receives and returns an empty list.
                listOf(AppUseCase.EditPreferences(preferences = preferences) {
                    it.setWhiteboardAdaptiveExplanationShown(true)
                    emptyList()
                })
            }
            is SaveNewUserConfigsDataEvent -> {
                listOf(AppUseCase.EditPreferences(preferences = preferences) {
                    // Both values come from the same event data, and the default-tab flag is
                    // stored separately from the other configs.
                    it.setNewUserConfigsData(event.data.toNewUserConfigsData())
                    it.setHomeAsDefaultTab(event.data.homeAsDefaultTab)
                    emptyList()
                })
            }
            is AppleSignInGotDataEvent -> listOf(HandleByCoordinator)
            is CloudProviderOAuthCodeReceivedEvent -> listOf(HandleByCoordinator)
            is CloudProviderOAuthErrorEvent -> listOf(HandleByCoordinator)
            is IntegrationOAuthCodeReceivedEvent -> listOf(HandleByCoordinator)
            is StartDemoEvent -> listOf(HandleByCoordinator)
            is SetFrozenClockEvent -> listOf(HandleByCoordinator)
            is ExitDemoModeEvent -> listOf(HandleByCoordinator)
            is StartLocalOnlyEvent -> listOf(HandleByCoordinator)
            is RetryLocalOnlyMigrationEvent -> listOf(HandleByCoordinator)
            is KeepLocalOnlyDataAndSignOutEvent -> listOf(HandleByCoordinator)
            is DismissMigrationFailedDialogEvent -> listOf(HandleByCoordinator)
            is SetPendingRedeemCodeAppEvent -> {
                // Upper-casing with Locale.ROOT keeps the result independent of the device
                // language, so "abc1" becomes "ABC1" even under a Turkish locale.
                PendingRedeemCode.code = event.code.uppercase(Locale.ROOT)
                emptyList()
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
