/*
 * Copies a UISimpleListItem into render data; a null completable state stays null rather than
 * being converted.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UISimpleListItem

fun UISimpleListItem.toRD(): RDUISimpleListItem {
    return RDUISimpleListItem(
        title = title,
        completableItemState = completableItemState?.toRD(),
        underlyingId = underlyingId
    )
}
