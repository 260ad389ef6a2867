package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.Result

/**
 * Result with the flag that DetailItemViewState.timelineIsEmpty stores and then renders.
 */
data class TimelineIsEmpty(val isEmpty: Boolean): Result()
