/*
 * Carries the list scroll position as instant view state.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.ViewsInstantState

data class EntriesListViewsInstantState(val scrollPosition: Int): ViewsInstantState
