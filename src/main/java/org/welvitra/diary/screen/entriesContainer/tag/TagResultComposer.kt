/*
 * Passes the tag screen's view state unchanged to the base entries-container result composer.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer

class TagResultComposer(viewState: TagViewState) : BaseEntriesContainerResultComposer(viewState) {
}
