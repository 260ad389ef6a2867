/*
 * Wraps any Throwable unchanged in a LoadConfig.Error, the failure type of that use case.
 */
package org.welvitra.diary.feature.widget

private object LoadConfigErrorMapper : (Throwable) -> WidgetUseCase.LoadConfig.Error {
    override fun invoke(throwable: Throwable): WidgetUseCase.LoadConfig.Error =
        WidgetUseCase.LoadConfig.Error(throwable)
}
