/*
 * Event composer for the tag list, passing the screen's view state and tag repository to the
 * generic base.
 */
package org.welvitra.diary.screen.allTags

import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersEventComposer

class AllTagsEventComposer (viewState: AllTagsViewState, repository: TagRepository) : BaseEntriesContainersEventComposer<Tag>(viewState, repository)
