package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.ViewsInstantState

/**
 * Holds the scroll position of the timeline list as transient view state.
 */
data class TimelineViewsInstantState(val scrollPosition: Int) : ViewsInstantState
