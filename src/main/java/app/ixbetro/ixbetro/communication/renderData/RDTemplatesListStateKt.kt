/*
 * Maps a TemplatesListViewState onto RDTemplatesListState, copying the entry id and flags
 * unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState

fun TemplatesListViewState.toRD() = RDTemplatesListState(
    templates = templates.map { it.toRDUITemplate() },
    entryIdToOpen = entryIdToOpen,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
