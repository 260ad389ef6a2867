/*
 * Converts a TrashBinViewState into an RDTrashBinState. Each trash item becomes an RDTrashItem
 * with its model type, a timezone-free millisecond deletion time and the days left before the
 * 30-day limit. The shared RDState flags and the optional notification are then copied onto the
 * new object.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import org.welvitra.diary.appcore.entity.support.getModelType
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import presentation.communication.renderData.RDTrashItem
import presentation.communication.renderData.toRD

fun TrashBinViewState.toRD(): RDTrashBinState {
    // The time is read once before mapping, so every item's remaining days are measured from the
    // same instant.
    val now = dateTimeNow()
    return RDTrashBinState(
            trashItems = trashItems.map {
                // daysRemaining example: deleted 12 days ago gives 30 - 12 = 18; deleted 40 days ago
                // gives -10, clamped to 0.
                RDTrashItem(
                        id = it.id,
                        title = it.displayTitle,
                        entityModelType = getModelType(it.entityModel),
                        deletedOn = getNoTzMillis(it.deletedOn),
                        // items are kept in the trash for 30 days after deletion
                        daysRemaining = (30 - (now - it.deletedOn).days.toInt()).coerceAtLeast(0),
                        degraded = it.degraded
                )
            }
    ).also {
        // These fields are not constructor parameters, so they are assigned on the new object
        // inside also.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null notification stays null and is not converted.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
