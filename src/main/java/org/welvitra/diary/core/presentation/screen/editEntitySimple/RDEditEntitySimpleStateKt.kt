/*
 * Turns the edit view state into its render snapshot, passing the screen fields through the
 * constructor and then setting the inherited RDState fields afterwards.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import presentation.communication.renderData.toRD
import presentation.screen.editEntitySimple.stringifyData

fun EditEntitySimpleViewState.toRD(): RDEditEntitySimpleState {
    return RDEditEntitySimpleState(
            ui = initializedPersistedUI?.toRD(),
            data = initializedPersistedData?.let { configs.stringifyData(it) },
            isNew = isNew,
            dataModifiedElsewhere = dataModifiedElsewhere,
            notFoundOrDeleted = notFoundOrDeleted,
    ).also {
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
