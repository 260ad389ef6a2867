/*
 * Wires the templates list screen. It provides a view state built from a default QuerySpec, a
 * coordinator that works against the templates repository, and a view controller. The scoped view
 * state is shared by the event and result composers, the coordinator and the controller, so
 * results written by one are seen by the others.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState

@Module
class TemplatesListModule(val parentScreenId: String,
                          val injector: UserScopeInjector,
                          val communication: Communication) {

    @ScreenScope
    @Provides
    fun coordinator(viewState: TemplatesListViewState,
                    repositories: Repositories,
                    schedulers: Schedulers): TemplatesListCoordinator {
        // The coordinator receives repositories.templates directly, while the event composer gets
        // the whole Repositories object.
        return TemplatesListCoordinator(repositories.templates, viewState, TemplatesListEventComposer(viewState, repositories), TemplatesListResultComposer(viewState))
    }


    @ScreenScope
    @Provides
    fun viewController(viewState: TemplatesListViewState,
                       coordinator: TemplatesListCoordinator): TemplatesListViewController {
        // The id is the parent id with TemplatesList appended; for example, Main gives
        // MainTemplatesList.
        return TemplatesListViewController(parentScreenId + "TemplatesList", viewState, coordinator, communication)
    }

    @ScreenScope
    @Provides
    fun viewState(): TemplatesListViewState {
        // QuerySpec is built with its default arguments, so the list starts from whatever query
        // those defaults describe.
        return TemplatesListViewState(QuerySpec())
    }



}
