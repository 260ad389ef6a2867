/*
 * Supplies the edit-progress coordinator and its view state for one activity-scoped component,
 * built from the progress id, the new flag and the optional title given to the module's
 * constructor.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressEventComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressResultComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class EditProgressModule(val id: String, val isNew: Boolean, val withTitle: String?) {
    /**
     * The coordinator and both composers receive the same viewState instance, which the
     * ActivityScope keeps single per component.
     */
    @Provides @ActivityScope fun coordinator(viewState: EditProgressViewState, repositories: Repositories)= EditProgressCoordinator(
            EditProgressCoordinator.Companion.Info(
                    id,
                    withTitle
            ),
            repositories.progresses,
            viewState,
            EditProgressEventComposer(viewState, repositories.progresses, repositories),
            EditProgressResultComposer(viewState)
            )

    /**
     * isNew is used only here, while id and withTitle go only into the coordinator's Info.
     */
    @Provides @ActivityScope fun viewState()= EditProgressViewState(isNew)

}
