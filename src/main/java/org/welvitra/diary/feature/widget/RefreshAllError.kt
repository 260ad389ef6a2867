/*
 * Wraps a throwable as the error result of refreshing all widgets.
 */
package org.welvitra.diary.feature.widget

private fun refreshAllError(throwable: Throwable): WidgetUseCase.RefreshAll.Error = WidgetUseCase.RefreshAll.Error(throwable)
