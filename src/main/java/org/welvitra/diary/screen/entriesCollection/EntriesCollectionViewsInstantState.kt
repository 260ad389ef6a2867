/*
 * Records the pager position as an immutable snapshot of the collection screen's view state.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.ViewsInstantState

data class EntriesCollectionViewsInstantState
constructor(val pagePosition: Int)
    : ViewsInstantState
