/*
 * Coordinator for the all-tags list, binding the shared entries-container coordinator logic to the
 * Tag model and AllTagsViewState. It declares no behaviour of its own.
 */
package org.welvitra.diary.screen.allTags

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersCoordinator

/**
 * Every argument is forwarded unchanged, in the same order, to the base constructor.
 */
class AllTagsCoordinator constructor(
        itemsInfo: ItemsInfo,
        repository: Repository<Tag>,
        viewState: AllTagsViewState,
        actionComposer: AllTagsActionComposer,
        eventComposer: AllTagsEventComposer,
        resultComposer: AllTagsResultComposer,
        realm: Realm,
        schedulers: Schedulers
        ) : BaseEntriesContainersCoordinator<Tag, AllTagsViewState>(itemsInfo, repository, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {
}
