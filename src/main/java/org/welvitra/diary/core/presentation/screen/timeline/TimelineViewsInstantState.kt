/*
 * Carries the timeline's scroll position as a ViewsInstantState, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.architecture.ViewsInstantState

data class TimelineViewsInstantState(val scrollPosition: Int) : ViewsInstantState
