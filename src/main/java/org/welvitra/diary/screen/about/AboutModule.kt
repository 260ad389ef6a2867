/*
 * Provides the about screen's activity-scoped view state and the coordinator built around it.
 */
package org.welvitra.diary.screen.about

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class AboutModule {

    @Provides @ActivityScope
    fun coordinator(viewState: AboutViewState, repositories: Repositories): AboutCoordinator = AboutCoordinator(repositories, viewState,
            AboutEventComposer(viewState, repositories), AboutResultComposer(viewState))

    @Provides @ActivityScope
    fun viewState(): AboutViewState {
        return AboutViewState()
    }

}
