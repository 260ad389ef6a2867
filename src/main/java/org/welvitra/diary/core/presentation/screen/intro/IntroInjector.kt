/*
 * Builds a Kodein container for the intro screen that extends the views-scope container and binds
 * the intro view state, coordinator and view controller as singletons. The controller receives
 * this container, so it can resolve the other bindings later.
 */
package org.welvitra.diary.core.presentation.screen.intro

import entity.support.DefaultArea
import entity.support.PersonalizedSuggestions
import entity.support.UserProfile
import entity.support.createSuggestionItem
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class IntroInjector (val info: ViewInfo, val viewsScopeInjector: DirectDI) {

    val kodein = DI.direct {
        extend(viewsScopeInjector)


        bind<IntroViewState>() with singleton {
            // This local info comes from Environment and hides the constructor's ViewInfo only
            // inside this block.
            val info = instance<Environment>().info
            val defaultAreas = DefaultArea.entries.map { it.createSuggestionItem() }
            // Suggestions use the Professional profile and every DefaultArea entry.
            IntroViewState(info, defaultAreas, personalizedSuggestions = PersonalizedSuggestions.forProfile(UserProfile.Professional, defaultAreas))
        }

        bind<IntroCoordinator>() with singleton {
            // Each instance() is resolved by type from this container or the extended one.
            IntroCoordinator(
                    instance(),
                    IntroEventComposer(instance(), instance()),
                    IntroResultComposer(instance())
            )
        }

        bind<IntroViewController>() with singleton {
            // Here info is the constructor's ViewInfo, which supplies the controller's type and
            // viewId.
            IntroViewController(ViewControllerId(info.type, info.viewId), directDI)
        }
    }


}
