/*
 * Specializes the base entries-container coordinator for tags by fixing its types to Tag and
 * TagViewState, forwarding each collaborator unchanged. The base constructor takes the arguments
 * in a different order: the view state comes before the action and event composers.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

class TagCoordinator(info: EntriesContainerInfo<Tag>,
                     repository: TagRepository,
                     entriesListCoordinator: EntriesListCoordinator,
                     actionTrans: TagContentActionComposer,
                     eventComposer: TagContentEventComposer,
                     viewState: TagViewState,
                     resultComposer: TagResultComposer,
                     realm: Realm,
                     schedulers: Schedulers
) : BaseEntriesContainerCoordinator<Tag, TagViewState>(info, repository, entriesListCoordinator, viewState, actionTrans, eventComposer, resultComposer, realm, schedulers) {
}
