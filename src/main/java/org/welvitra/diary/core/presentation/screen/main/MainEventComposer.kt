/*
 * Translates each main-screen event into the list of use cases that should run for it, building
 * each use case from the preferences, repositories, permission helper and injector passed to the
 * constructor. Nothing runs here: the composer only returns use case objects, and an empty list
 * means the event does nothing.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Holds the dependencies the use cases need. The collaborators that are not constructor parameters
 * are resolved from the injector each time an event is mapped, with the type inferred from the use
 * case's parameter.
 */
class MainEventComposer(
        val viewState: MainViewState,
        val preference: Preferences,
        val repositories: Repositories,
        val userDAO: UserDAO,
        val environment: Environment,
        val notificationScheduler: NotificationScheduler,
        val permissionHelper: PermissionHelper,
        val injector: DirectDI
) : EventComposer<MainEvent> {


    /**
     * Most events map to a single use case, but
     * CheckShouldPromptFacebookGroupAndDesktopVersionEvent yields two, with the Facebook group
     * check listed before the desktop app check. NewConfigsEvent returns the HandleByCoordinator
     * marker, and FireResultEvent wraps an already computed result in JustResult.
     * SendFeedbackEvent and ReportBugEvent both use SendFeedback, and only ReportBugEvent also
     * passes its error message.
     */
    override fun toUseCase(event: MainEvent): List<UseCase> = when (event) {
        is NewConfigsEvent -> listOf(HandleByCoordinator)
        is GotNavigationCommandEvent -> listOf(UserUseCase.ToUINavigationCommand(event.command.toNavigationCommand(), repositories))
        is CheckShouldPromptFacebookGroupAndDesktopVersionEvent -> listOf(
                UserUseCase.CheckShouldPromptUserToJoinTheFacebookGroup(preference),
                UserUseCase.CheckShouldPromptUserGetTheDesktopApp(preference)
        )
        is StopPromptingFacebookGroupEvent -> listOf(UserUseCase.StopPromptingFacebookGroup(preference))
        is StopAskingForReviewRequestEvent -> listOf(FeedbackUseCase.NeverAskForReviewAgain(preference))
        is ReviewRequestNotNowEvent -> listOf(FeedbackUseCase.AskForReviewLater(preference))
        is StartEmailEvent -> listOf(EnvironmentUseCase.StartSupportEmail(injector.instance(), preference, repositories))
        is CheckWhatNewEvent -> listOf(FeedbackUseCase.CheckShouldShowWhatNew(preference, DI.environment))
        is FireResultEvent -> listOf(JustResult(event.result))
        is CheckHasNotificationPermissionEvent -> listOf(EnvironmentUseCase.CheckHasNotificationPermission(permissionHelper))
        is SendFeedbackEvent -> listOf(FeedbackUseCase.SendFeedback(preference, event.text, injector.instance()))
        is ReportBugEvent -> listOf(FeedbackUseCase.SendFeedback(preference, event.text, injector.instance(), event.errorMessage))
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
