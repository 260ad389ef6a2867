/*
 * Screen-specific action composer for the tag list, adding nothing to its base.
 */
package org.welvitra.diary.screen.allTags

import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersActionComposer

class AllTagsActionComposer : BaseEntriesContainersActionComposer()
