/*
 * Progress-specific coordinator for the entries-containers list. It only fixes the base
 * coordinator's generic types to Progress and ProgressesListViewState and adds no behaviour of its
 * own. Every collaborator it receives, from the repository and composers to the Realm instance and
 * schedulers, goes unchanged to the base constructor in the same order.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import io.realm.Realm

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Progress

class ProgressesListCoordinator (
        info: BaseEntriesContainersListCoordinator.Companion.Info,
        repository: ProgressRepository,
        viewState: ProgressesListViewState,
        actionComposer: ProgressesListActionComposer,
        eventComposer: ProgressesListEventComposer,
        resultComposer: ProgressesListResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseEntriesContainersListCoordinator<Progress, ProgressesListViewState> (
        info,
        repository,
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
)
