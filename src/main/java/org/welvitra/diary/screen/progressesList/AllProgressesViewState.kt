/*
 * Fixes the shared entries-container view state to Progress items for this list.
 */
package org.welvitra.diary.screen.progressesList

import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersViewState

class AllProgressesViewState: BaseEntriesContainersViewState<Progress>()
