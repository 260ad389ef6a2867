/*
 * Supplies the templates list screen's view state and coordinator to the Dagger graph. One view
 * state is created per screen component, and that same instance goes into the coordinator and into
 * both composers built here, so they all share one state.
 */
package app.ixbetro.ixbetro.screen.templatesListScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenViewState

@Module
class TemplatesListScreenModule(val injector: UserScopeInjector): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): TemplatesListScreenViewState = TemplatesListScreenViewState()

    @ScreenScope
    @Provides
    fun coordinator(
            viewState: TemplatesListScreenViewState,
            repositories: Repositories,
            templatesListCoordinator: TemplatesListCoordinator
    ) = TemplatesListScreenCoordinator(
            templatesListCoordinator = templatesListCoordinator,
            repositories = repositories,
            viewState = viewState,
            eventComposer = TemplatesListScreenEventComposer(viewState, repositories),
            resultComposer = TemplatesListScreenResultComposer(viewState)
    )
}
