/*
 * Wraps any Throwable unchanged in a LoadParams.Error, the failure type of that use case.
 */
package org.welvitra.diary.feature.widget

private object LoadParamsErrorMapper : (Throwable) -> WidgetUseCase.LoadParams.Error {
    override fun invoke(throwable: Throwable): WidgetUseCase.LoadParams.Error =
        WidgetUseCase.LoadParams.Error(throwable)
}
