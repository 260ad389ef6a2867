/*
 * Wraps any Throwable unchanged in a DeleteWidget.Error, the failure type of that use case.
 */
package org.welvitra.diary.feature.widget

private object DeleteWidgetErrorMapper : (Throwable) -> WidgetUseCase.DeleteWidget.Error {
    override fun invoke(throwable: Throwable): WidgetUseCase.DeleteWidget.Error =
        WidgetUseCase.DeleteWidget.Error(throwable)
}
