/*
 * Builds the tag screen's coordinator from the screen's launch arguments. The constructor decides
 * once whether the screen views an existing tag or creates a new one. The provider then wires that
 * info, along with one shared TagViewState, into the event composer, the result composer and the
 * coordinator.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

@Module
class TagContentsModule(tagId: String?,
                        newItemTitle: String?,
                         finishAfterDone: Boolean) {

    // Views an existing tag when an id is given, otherwise creates a new one with the given title
    internal val info: EntriesContainerInfo<Tag> = if (tagId != null) EntriesContainerInfo.View(tagId, Tag::class.java)
    else {
        // A null title becomes an empty string, so the new tag's title is never null. The cast
        // relies on createNewInstantWithTitle returning a Tag.
        val container = Tag().createNewInstantWithTitle(newItemTitle ?: "") as Tag
        EntriesContainerInfo.New(container, finishAfterDone, Tag::class.java)
    }

    /**
     * The info is computed in the constructor, so the coordinator and its event composer share the
     * same View or New object.
     */
    @Provides
    @ActivityScope
    internal fun presenter(tagRepository: TagRepository,
                  repositories: Repositories,
                  photoStorage: PhotoStorage,
                  entriesListCoordinator: EntriesListCoordinator,
                  viewState: TagViewState,
                  realm: Realm,
                  schedulers: Schedulers): TagCoordinator {
        return TagCoordinator(
                info,
                tagRepository,
                entriesListCoordinator,
                TagContentActionComposer(),
                TagContentEventComposer(info, viewState, tagRepository, repositories, photoStorage),
                viewState,
                TagResultComposer(viewState),
                realm,
                schedulers
        )
    }

    /**
     * It is activity-scoped, so the presenter receives this same instance and hands it to the
     * event and result composers.
     */
    @Provides
    @ActivityScope
    fun viewState() = TagViewState()
}
