/*
 * Wires up the intro screen's dependency graph as a Kodein module: one view state, one coordinator
 * and one view controller, each bound as a singleton. The view state is built once from the stored
 * new-user configuration and the list of default areas. The coordinator's event and result
 * composers are handed that same state instance. The controller then pulls both the state and the
 * coordinator back out of the container that this module is part of.
 */
package org.welvitra.diary.core.presentation.screen.intro

import entity.support.DefaultArea
import entity.support.PersonalizedSuggestions
import entity.support.UserProfile
import entity.support.createSuggestionItem
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.newUserConfigsData
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Carries the screen's info, whose id becomes the controller's id, into the bindings below.
 */
data class IntroModule(
    val info: ViewControllerInfo,
    val viewsScopeInjector: DirectDI
) {
    val module = DI.Module("IntroModule") {
        bind<IntroViewState>() with singleton {
            val preferences: Preferences = instance()
            // This value is nullable, so every saved field below resolves to null when no
            // configuration has been stored.
            val newUserConfigsData = preferences.newUserConfigsData
            // Builds one suggestion item per DefaultArea entry, in enum order; the same list
            // serves as the default areas and as the input to the personalized suggestions.
            val defaultSuggestions = DefaultArea.entries.map { area -> area.createSuggestionItem() }
            val environment = instance<Environment>()
            val environmentInfo = environment.info
            IntroViewState(
                environmentInfo = environmentInfo,
                defaultAreas = defaultSuggestions,
                personalizedSuggestions = PersonalizedSuggestions.forProfile(UserProfile.Professional, defaultSuggestions),
                savedAcceptChallenge = newUserConfigsData?.acceptChallenge,
                savedHomeAsDefaultTab = newUserConfigsData?.homeAsDefaultTab,
                savedSelectedProfile = newUserConfigsData?.selectedProfile,
                // suggestions previously saved by the user, if any
                savedSelectedItems = newUserConfigsData?.let { configs ->
                    PersonalizedSuggestions(configs.projects, configs.activities)
                },
            )
        }
        // Every instance() call for a view state here resolves to the singleton above, so the
        // coordinator and both composers share one state object.
        bind<IntroCoordinator>() with singleton {
            IntroCoordinator(
                viewState = instance(),
                eventComposer = IntroEventComposer(
                    viewState = instance(),
                    permissionHelper = instance(),
                ),
                resultComposer = IntroResultComposer(
                    viewState = instance(),
                )
            )
        }
        // directDI is this container's own injector, which lets the controller resolve the state
        // and coordinator bound above.
        bind<IntroViewController>() with singleton { IntroViewController(info.id, directDI) }
    }
}
