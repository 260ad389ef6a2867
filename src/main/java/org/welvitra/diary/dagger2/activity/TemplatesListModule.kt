/*
 * Provides the templates list screen within one activity scope. One view state, seeded with a
 * query spec, is shared by the coordinator, its composers and the view controller. The coordinator
 * reads from the templates repository. The event composer instead receives the whole Repositories
 * set, so it can reach repositories beyond templates.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.templatesList.TemplatesListViewController

@Module
class TemplatesListModule {

    @Provides
    @ActivityScope
    fun coordinator(
            viewState: TemplatesListViewState,
            repositories: Repositories,
            schedulers: Schedulers
    ): TemplatesListCoordinator {
        // Only repositories.templates goes to the coordinator itself, and the schedulers parameter
        // is not forwarded anywhere.
        return TemplatesListCoordinator(
                repositories.templates,
                viewState,
                TemplatesListEventComposer(viewState, repositories),
                TemplatesListResultComposer(viewState)

        )
    }

    @Provides
    @ActivityScope
    fun viewState(): TemplatesListViewState {
        // The query spec is built from QuerySpec's default arguments. The view state is the only
        // holder of it in this module.
        return TemplatesListViewState(QuerySpec())
    }


    @Provides
    @ActivityScope
    fun viewController(
            viewState: TemplatesListViewState,
            coordinator: TemplatesListCoordinator
    ): TemplatesListViewController {
        return TemplatesListViewController(coordinator, viewState)
    }
}
