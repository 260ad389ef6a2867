/*
 * Activity screen state, adding nothing to the base entries-container state.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class ActivityViewState: BaseEntriesContainerViewState()
