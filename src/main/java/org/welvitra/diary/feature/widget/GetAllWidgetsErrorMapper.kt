/*
 * Wraps any Throwable unchanged in a GetAllWidgets.Error, the failure type of that use case.
 */
package org.welvitra.diary.feature.widget

private object GetAllWidgetsErrorMapper : (Throwable) -> WidgetUseCase.GetAllWidgets.Error {
    override fun invoke(throwable: Throwable): WidgetUseCase.GetAllWidgets.Error =
        WidgetUseCase.GetAllWidgets.Error(throwable)
}
