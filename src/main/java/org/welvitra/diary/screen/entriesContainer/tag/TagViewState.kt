/*
 * Gives the tag screen its own view state type, adding nothing to the base.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class TagViewState : BaseEntriesContainerViewState()
