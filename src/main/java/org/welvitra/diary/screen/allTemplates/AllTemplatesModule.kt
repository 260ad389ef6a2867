/*
 * Supplies the templates screen's view state and coordinator to Dagger. Both are ActivityScope, so
 * within one component the coordinator and both composers share a single AllTemplatesViewState
 * instance.
 */
package org.welvitra.diary.screen.allTemplates

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesEventComposer
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesResultComposer
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class AllTemplatesModule {
    @ActivityScope
    @Provides
    fun viewState(): AllTemplatesViewState = AllTemplatesViewState()

    /**
     * The composers are built here rather than injected, so each receives the same view state
     * passed in.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: AllTemplatesViewState) = AllTemplatesCoordinator(viewState, AllTemplatesEventComposer(viewState),
            AllTemplatesResultComposer(viewState))
}
