/*
 * Converts a UI sticker resource into serializable render data and keeps the same SVG-or-asset
 * case.
 */
package presentation.communication.renderData

import entity.ui.UIStickerResource

fun UIStickerResource.toRD(): RDUIStickerResource =
    when(this) {
        is UIStickerResource.SVG -> RDUIStickerResource.SVG(svg)
        is UIStickerResource.Asset -> RDUIStickerResource.Asset(asset.toRDUIAsset())
    }
