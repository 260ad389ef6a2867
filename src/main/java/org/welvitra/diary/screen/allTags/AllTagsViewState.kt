/*
 * View state for the all-tags screen, typing the generic container state to Tag.
 */
package org.welvitra.diary.screen.allTags

import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersViewState

class AllTagsViewState : BaseEntriesContainersViewState<Tag>(){

}
