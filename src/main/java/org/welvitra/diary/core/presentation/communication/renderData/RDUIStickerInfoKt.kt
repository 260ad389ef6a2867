/*
 * Copies UIStickerInfo to render data, converting only the resource; the entity id and rotation
 * pass through.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIStickerInfo

fun UIStickerInfo.toRD(): RDUIStickerInfo {
    return RDUIStickerInfo(
        entity = entity,
        resource = resource.toRD(),
        rotation = rotation
    )
}
