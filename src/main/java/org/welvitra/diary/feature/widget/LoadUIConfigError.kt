/*
 * Wraps a throwable as the error result of loading UI configuration.
 */
package org.welvitra.diary.feature.widget

private fun loadUIConfigError(throwable: Throwable): WidgetUseCase.LoadUIConfig.Error = WidgetUseCase.LoadUIConfig.Error(throwable)
