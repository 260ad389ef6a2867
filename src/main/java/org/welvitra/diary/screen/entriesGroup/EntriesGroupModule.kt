/*
 * Provides the entries-group screen's view state and coordinator to Dagger from a query spec and
 * title fixed at module construction; the coordinator gets the title-bearing view state together
 * with the repositories and timeline coordinator.
 */
package org.welvitra.diary.screen.entriesGroup

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupEventComposer
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupResultComposer
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

/**
 * Both constructor values must be supplied when the component is built, since Dagger cannot create
 * a module that takes arguments on its own.
 */
@Module
class EntriesGroupModule(
        val entriesInfo: QuerySpec,
        val title: String
) {

    /**
     * The event and result composers are created inline here rather than injected, each wrapping
     * the same view state instance the coordinator receives.
     */
    @ActivityScope
    @Provides
    fun coordinator(
            viewState: EntriesGroupViewState,
            repositories: Repositories,
            timelineCoordinator: TimelineCoordinator
    ): EntriesGroupCoordinator = EntriesGroupCoordinator(
            entriesInfo = entriesInfo,
            timelineCoordinator = timelineCoordinator,
            repositories = repositories,
            viewState = viewState,
            eventComposer = EntriesGroupEventComposer(viewState),
            resultComposer = EntriesGroupResultComposer(viewState)
    )

    @ActivityScope
    @Provides
    fun viewState(): EntriesGroupViewState = EntriesGroupViewState(
            title = title
    )

}
