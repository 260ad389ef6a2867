/*
 * Binds the generic entries-container list coordinator to the Activity model and
 * ActivitiesListViewState. The subclass declares no members of its own, so its behaviour comes
 * entirely from the base class. The constructor only forwards its collaborators, all of them
 * Activity-specific, in the same order the base expects.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Activity

/**
 * Each argument is passed through unchanged to the base constructor; none of them is kept in a
 * field here.
 */
class ActivitiesListCoordinator(
        info: BaseEntriesContainersListCoordinator.Companion.Info,
        repository: ActivityRepository,
        viewState: ActivitiesListViewState,
        actionComposer: ActivitiesListActionComposer,
        eventComposer: ActivitiesListEventComposer,
        resultComposer: ActivitiesListResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseEntriesContainersListCoordinator<Activity, ActivitiesListViewState>(
        info,
        repository,
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
}
