/*
 * Converts the view state to render data by converting every block key and value, then copying the
 * base render flags; renderContent is set from toRenderContent rather than from a same-named
 * field.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import presentation.communication.renderData.toRD

fun BlocksOfTypeOfRangeViewState.toRD() = RDBlocksOfTypeOfRangeState(blocks.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() }).apply {
    renderContent = toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
