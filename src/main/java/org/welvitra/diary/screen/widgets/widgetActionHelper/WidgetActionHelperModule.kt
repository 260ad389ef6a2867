/*
 * Supplies the widget action helper's view state and coordinator from values passed in at
 * construction. The view state is built first, and the coordinator and both composers receive that
 * same instance.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class WidgetActionHelperModule(
        val injector: UserScopeInjector,
        val mode: WidgetActionHelperViewState.Mode,
        val id: String?,
        val detailItem: Item<out DetailItem>?) {

    /**
     * Activity scope gives every injection in one component the same view state, so the
     * coordinator and its composers read and write one object.
     */
    @Provides
    @ActivityScope
    fun viewState() = WidgetActionHelperViewState(
            mode = mode,
            id = id,
            detailItem = detailItem
    )

    /**
     * Repositories is not provided in this module, so Dagger must find it through the user-scope
     * dependency or ActivityScopeModule, or the component will not build.
     */
    @Provides
    @ActivityScope
    fun coordinator(viewState: WidgetActionHelperViewState, repositories: Repositories) = WidgetActionHelperCoordinator(
            repositories = repositories,
            viewState = viewState,
            eventComposer = AddNoteItemFromWidgetEventComposer(viewState, repositories),
            resultComposer = WidgetActionHelperResultComposer(viewState)
    )
}
