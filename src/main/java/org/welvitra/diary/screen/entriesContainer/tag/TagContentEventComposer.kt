/*
 * Specializes the base entries-container event composer for tags and adds no behaviour of its own.
 * It forwards every collaborator unchanged and passes Tag::class.java as the type token.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

/**
 * TagContentsModule passes the same TagViewState instance here as it passes to the coordinator and
 * the result composer.
 */
class TagContentEventComposer(info: EntriesContainerInfo<Tag>,
                              viewState: TagViewState,
                              repositoty: TagRepository,
                              repositories: Repositories,
                              photoStorage: PhotoStorage)
    : BaseEntriesContainerEventComposer<Tag>(info, viewState, repositoty, repositories, photoStorage, Tag::class.java) {
}
