/*
 * Turns each intro event into the list of use cases to run. A ready event asks for the
 * notification permission through PermissionHelper, and a profile selection is wrapped in a
 * JustResult that holds the converted user profile. Step navigation and suggestion updates work
 * differently.
 */
package org.welvitra.diary.core.presentation.screen.intro

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase

class IntroEventComposer(
    val viewState: IntroViewState,
    val permissionHelper: PermissionHelper
): EventComposer<IntroEvent> {

    override fun toUseCase(event: IntroEvent): List<UseCase> = when (event) {
        is ReadyEvent -> listOf(EnvironmentUseCase.RequestPermission(Permission.Notification, permissionHelper))
        is SelectProfileEvent -> listOf(JustResult(SelectProfileResult(event.profile.toUserProfile())))
        is NavigateToStepEvent -> {
            // These two branches write to the shared IntroViewState themselves, after converting
            // the payload, and return an empty list because they create no use case.
            viewState.navigateToStep(event.step.toIntroStep())
            emptyList()
        }
        is UpdateSuggestionsEvent -> {
            viewState.updateSuggestions(event.suggestions.toPersonalizedSuggestions())
            emptyList()
        }
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }

}
