/*
 * Records a single page position as this screen's ViewsInstantState.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.ViewsInstantState

data class EntriesCollectionViewsInstantState(val pagePosition: Int) : ViewsInstantState
