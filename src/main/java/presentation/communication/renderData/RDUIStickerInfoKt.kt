/*
 * Builds an RDUIStickerInfo from a UIStickerInfo, converting its nested resource with toRD.
 */
@file:JvmName("RDUIStickerInfoKt")

package presentation.communication.renderData

import entity.ui.UIStickerInfo

fun UIStickerInfo.toRD(): RDUIStickerInfo {
    return RDUIStickerInfo(entity, resource.toRD(), rotation)
}
