/*
 * Converts a CompletableItem to render data, mapping its state and any reminder.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.CompletableItem

fun CompletableItem.toRD(): RDCompletableItem {
    return RDCompletableItem(id, title, state.toRD(), reminder?.toRD())
}
