/*
 * Supplies the pick-template screen's view state and coordinator in activity scope. Because of
 * that scope, the coordinator and both composers it builds share one PickTemplateViewState
 * instance.
 */
package org.welvitra.diary.screen.pickTemplate

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class PickTemplateModule {
    @Provides
    @ActivityScope
    fun coordinator(viewState: PickTemplateViewState,
                    templatesListCoordinator: TemplatesListCoordinator,
                    repositories: Repositories)
            = PickTemplateCoordinator(templatesListCoordinator, repositories, viewState,
            PickTemplateEventComposer(viewState),
            PickTemplateResultComposer(viewState))

    @Provides
    @ActivityScope
    fun viewState() = PickTemplateViewState()
}
