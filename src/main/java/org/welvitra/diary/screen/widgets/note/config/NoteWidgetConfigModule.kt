/*
 * Provides the config screen's activity-scoped objects: one view state built from the widget id, a
 * coordinator wired to the passed-in entities list module, and that module's view controller.
 */
package org.welvitra.diary.screen.widgets.note.config

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.entitiesList.EntitiesListModule
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController

@Module
class NoteWidgetConfigModule constructor(
        val injector: UserScopeInjector,
        val entitiesListModule: EntitiesListModule<Note>,
        val widgetId: Int
) {
    @ActivityScope
    @Provides
    fun coordinator(viewState: NoteWidgetConfigViewState, repositories: Repositories): NoteWidgetConfigCoordinator {
        // The event composer and the result composer get the same view state as the coordinator,
        // so all three read one widget id.
        return NoteWidgetConfigCoordinator(
                entitiesListModule.coordinator, repositories, viewState,
                NoteWidgetConfigEventComposer(viewState, repositories, injector.preferenceEditor()),
                NoteWidgetConfigResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): NoteWidgetConfigViewState {
        return NoteWidgetConfigViewState(widgetId)
    }

    @Provides
    @ActivityScope
    fun entitiesListViewController(): EntitiesListViewController<Note> {
        // Reuses the list module's view controller, pairing it with that module's coordinator used
        // above.
        return entitiesListModule.viewController
    }
}
