/*
 * Wraps a throwable as the error result of a timer-state-change refresh.
 */
package org.welvitra.diary.feature.widget

private fun refreshOnTimerStateChangeError(throwable: Throwable): WidgetUseCase.RefreshOnTimerStateChange.Error = WidgetUseCase.RefreshOnTimerStateChange.Error(throwable)
