/*
 * Wraps a throwable as the error result of a widget refresh.
 */
package org.welvitra.diary.feature.widget

private fun refreshError(throwable: Throwable): WidgetUseCase.Refresh.Error = WidgetUseCase.Refresh.Error(throwable)
