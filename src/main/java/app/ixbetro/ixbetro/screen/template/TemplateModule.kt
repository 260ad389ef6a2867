/*
 * Provides the template screen's view state and coordinator from an optional template id and an
 * edit-mode flag given at construction. The coordinator and both composers receive the same scoped
 * view state instance.
 */
package app.ixbetro.ixbetro.screen.template

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.template.TemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState

@Module
class TemplateModule(val injector: UserScopeInjector,
                     val id: String?,
                     val startWithEditMode: Boolean) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): TemplateViewState {
        // When the screen opens in edit mode, the more menu starts hidden; otherwise it starts
        // shown.
        return TemplateViewState(isMoreMenuHidden = startWithEditMode)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: TemplateViewState, repositories: Repositories) : TemplateCoordinator {
        // The id may be null, and it is passed into Info unchanged alongside the edit-mode flag.
        return TemplateCoordinator(
                info = TemplateCoordinator.Info(id, startWithEditMode),
                repositories = repositories,
                viewState = viewState,
                eventComposer = TemplateEventComposer(viewState, repositories),
                resultComposer = TemplateResultComposer(viewState))
    }
}
