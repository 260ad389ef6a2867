/*
 * Dagger module for the activity screen. Its constructor decides once whether the screen shows an
 * existing activity or creates a new one. The presenter and the view state use that decision and
 * the same view state instance. Both are bound in ActivityScope, so each component gets one
 * coordinator and one view state, shared by the coordinator, the event composer and the result
 * composer.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

@Module
class ActivityModule constructor(activityId: String?, newItemTitle: String?, finishAfterDone: Boolean) {
    internal val info: EntriesContainerInfo<Activity>

    /**
     * A non-null activityId, for example "a1", gives View info and ignores newItemTitle and
     * finishAfterDone. A null id gives New info built from a fresh Activity.
     */
    init {
        info = activityId?.let {
            EntriesContainerInfo.View<Activity>(activityId, Activity::class.java)
        } ?: let {
            // A null newItemTitle gives an empty title. The cast fails with ClassCastException if
            // createNewInstantWithTitle returns anything other than an Activity.
            EntriesContainerInfo.New(
                    Activity().createNewInstantWithTitle(newItemTitle ?: "") as Activity,
                    finishAfterDone, Activity::class.java
            )
        }
    }

    @Provides
    @ActivityScope
    internal fun presenter(
            activityRepository: ActivityRepository,
            entriesListCoordinator: EntriesListCoordinator,
            todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
            viewState: ActivityViewState,
            realm: Realm,
            schedulers: Schedulers,
            repositories: Repositories,
            photoStorage: PhotoStorage
    ): ActivityCoordinator {
        // The same info and viewState objects are passed to the coordinator and to both composers,
        // so they all work on one state and one View or New decision.
        return ActivityCoordinator(
                info,
                activityRepository,
                entriesListCoordinator,
                todosOfTheDayCoordinator,
                viewState,
                ActivityActionComposer(),
                ActivityEventComposer(
                        info,
                        viewState,
                        activityRepository,
                        repositories,
                        photoStorage
                ),
                ActivityResultComposer(viewState),
                realm,
                schedulers
        )
    }

    /**
     * Because of the scope, the viewState passed into presenter is this same instance and not a
     * fresh one.
     */
    @ActivityScope
    @Provides
    fun viewState(): ActivityViewState {
        return ActivityViewState()
    }
}
