/*
 * Drives the progress list screen by running the generic entries-container coordinator with
 * Progress as the item type. All behaviour lives in the base class. This type only fixes the
 * generic arguments and passes each collaborator through unchanged, in the order the module builds
 * them.
 */
package org.welvitra.diary.screen.progressesList

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersCoordinator

class AllProgressesCoordinator(
        itemsInfo: ItemsInfo,
        repository: Repository<Progress>,
        viewState: AllProgressesViewState,
        actionComposer: AllProgressesActionComposer,
        eventComposer: AllProgressesEventComposer,
        resultComposer: AllProgressesResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseEntriesContainersCoordinator<Progress, AllProgressesViewState>(itemsInfo, repository, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers)
