/*
 * Provides the label editor's state and coordinator for one screen component, seeding
 * EditLabelsViewState with the given items and sharing it with the coordinator's composers.
 */
package app.ixbetro.ixbetro.screen.editLabels

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsCoordinator
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsEventComposer
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsResultComposer
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsViewState

@dagger.Module
class EditLabelsModule(val injector: UserScopeInjector, val items: List<Item<out Entity>>): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState() = EditLabelsViewState(items)

    /**
     * Unlike the habit editor, the event composer here gets only viewState and repositories, and
     * ScreenScope keeps one coordinator per component.
     */
    @Provides
    @ScreenScope
    fun coordinator(viewState: EditLabelsViewState, repositories: Repositories) = EditLabelsCoordinator(repositories, viewState, EditLabelsEventComposer(viewState, repositories), EditLabelsResultComposer(viewState))
}
