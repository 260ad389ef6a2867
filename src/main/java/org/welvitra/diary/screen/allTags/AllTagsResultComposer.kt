/*
 * Result composer for the tag list, writing results into the screen's shared view state.
 */
package org.welvitra.diary.screen.allTags

import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersResultComposer

class AllTagsResultComposer (viewState: AllTagsViewState) : BaseEntriesContainersResultComposer<Tag>(viewState)
