/*
 * Dagger module that supplies the template screen's view state and coordinator within one activity
 * scope. The template id and edit-mode flag given at construction drive both.
 */
package org.welvitra.diary.screen.template

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.template.TemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class TemplateModule(val id: String?, val startOnEditMode: Boolean) {

    /**
     * Edit mode is on when id is null or startOnEditMode is set. For example, id "a" with false
     * opens in view mode.
     */
    @Provides @ActivityScope
    fun viewState(): TemplateViewState = TemplateViewState(editMode = id == null || startOnEditMode)

    /**
     * One view state instance is shared by the coordinator and both composers. The user comes from
     * the user-scope dependency.
     */
    @Provides @ActivityScope
    fun coordinator(
            viewState: TemplateViewState,
            repositories: Repositories,
            user: UserEntity
    ) : TemplateCoordinator = TemplateCoordinator(
            info = TemplateCoordinator.Info(id, startOnEditMode),
            repositories = repositories,
            viewState = viewState,
            eventComposer = TemplateEventComposer(viewState, repositories, user),
            resultComposer = TemplateResultComposer(viewState)
    )
}
