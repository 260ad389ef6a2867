/*
 * Dagger module for the config screen, built with the widget id; its view state and coordinator
 * are activity-scoped.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class DetailItemAppWidgetConfigModule(val injector: UserScopeInjector,
        val widgetId: Int) {

    /**
     * The coordinator and both composers get the same view state instance, since that binding is
     * activity-scoped.
     */
    @Provides
    @ActivityScope
    fun coordinator(viewState: DetailItemAppWidgetConfigViewState, repositories: Repositories)
            = DetailItemAppWidgetConfigCoordinator(
            repositories,
            viewState,
            DetailItemAppWidgetConfigEventComposer(viewState, repositories),
            DetailItemAppWidgetConfigResultComposer(viewState))

    @Provides
    @ActivityScope
    fun viewState() = DetailItemAppWidgetConfigViewState(widgetId)
}
