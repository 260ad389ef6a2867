/*
 * Dagger module for the progress screen. From its constructor arguments it decides whether the
 * screen shows an existing progress or creates a new one. It then builds the coordinator with its
 * composers. The EntriesContainerInfo computed once at construction is shared by the coordinator,
 * the event composer and the view state.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import dagger.Module
import dagger.Provides

import io.realm.Realm

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

@Module
 class ProgressContentsModule(internal val progressId: String?, newItemTitle: String?, finishAfterDone: Boolean) {
    /**
     * A non-null progressId wins, and newItemTitle and finishAfterDone are then ignored. With a
     * null id, a fresh Progress is created with the given title, or with an empty title when none
     * is passed.
     */
    internal val info: EntriesContainerInfo<Progress> = if (progressId != null) {
        EntriesContainerInfo.View(progressId, Progress::class.java)
    } else {
        EntriesContainerInfo.New(
                Progress.newInstant(newItemTitle ?: ""),
                finishAfterDone,
                Progress::class.java
        )
    }
     /**
      * The same viewState and progressRepository instances go to the coordinator and to every
      * composer that takes them, so they all work on one state object.
      */
     @Provides
    @ActivityScope
    internal fun presenter(
            progressRepository: ProgressRepository,
            entriesListCoordinator: EntriesListCoordinator,
            todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
            viewState: ProgressViewState,
            realm: Realm,
            schedulers: Schedulers,
            repositories: Repositories,
            photoStorage: PhotoStorage
    ):
            ProgressCoordinator = ProgressCoordinator(
            info,
            progressRepository,
            entriesListCoordinator,
            todosOfTheDayCoordinator,
            ProgressContentActionComposer(progressRepository, repositories),
            ProgressContentEventComposer(info, viewState, progressRepository, repositories, photoStorage),
            viewState,
            ProgressContentResultComposer(viewState),
            realm,
            schedulers
    )

    @Provides
    @ActivityScope
    fun viewState(): ProgressViewState {
        return ProgressViewState(info.isNew)
    }

}
