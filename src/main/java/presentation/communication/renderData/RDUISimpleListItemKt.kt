/*
 * Maps a UISimpleListItem to an RDUISimpleListItem field by field, and a null completion state
 * stays null.
 */
@file:JvmName("RDUISimpleListItemKt")

package presentation.communication.renderData

import ui.UISimpleListItem

fun UISimpleListItem.toRD() = RDUISimpleListItem(
    title = title,
    completableItemState = completableItemState?.toRD(),
    underlyingId = underlyingId,
)
