/*
 * Provides the about screen's screen-scoped bindings: a view state built from a fixed string, and
 * a coordinator wired with repositories, that state and two composers sharing it.
 */
package app.ixbetro.ixbetro.screen.about

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.screen.about.AboutCoordinator
import org.welvitra.diary.appcore.presentation.screen.about.AboutEventComposer
import org.welvitra.diary.appcore.presentation.screen.about.AboutResultComposer
import org.welvitra.diary.appcore.presentation.screen.about.AboutViewState

@Module
class AboutModule(val injector: UserScopeInjector) : UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun viewState(): AboutViewState {
        // The string is a literal in code, so changing it means editing this line.
        return AboutViewState("5.0.10")
    }

    @ScreenScope
    @Provides
    fun coordinator(
            viewState: AboutViewState,
            repositories: Repositories
    ): AboutCoordinator {
        // Both composers receive the same view state instance that the coordinator holds.
        return AboutCoordinator(repositories, viewState, AboutEventComposer(viewState, repositories), AboutResultComposer(viewState))
    }
}
