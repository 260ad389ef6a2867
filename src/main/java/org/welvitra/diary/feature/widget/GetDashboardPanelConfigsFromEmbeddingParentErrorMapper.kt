/*
 * Wraps any Throwable unchanged in the error type of the use case that gets dashboard panel
 * configs from an embedding parent.
 */
package org.welvitra.diary.feature.widget

private object GetDashboardPanelConfigsFromEmbeddingParentErrorMapper :
    (Throwable) -> WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent.Error {
    override fun invoke(throwable: Throwable):
        WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent.Error =
        WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent.Error(throwable)
}
