/*
 * Wraps a throwable as the error result of saving widget configuration.
 */
package org.welvitra.diary.feature.widget

private fun saveConfigError(throwable: Throwable): WidgetUseCase.SaveConfig.Error = WidgetUseCase.SaveConfig.Error(throwable)
