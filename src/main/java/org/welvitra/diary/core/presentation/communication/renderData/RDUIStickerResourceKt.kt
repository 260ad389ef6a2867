/*
 * Maps each UIStickerResource variant to the matching render-data variant.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIStickerResource

fun UIStickerResource.toRD(): RDUIStickerResource {
    // This when is an expression with no else branch, so it must cover both SVG and Asset; SVG
    // passes its string through, and Asset converts its asset.
    return when (this) {
        is UIStickerResource.SVG -> RDUIStickerResource.SVG(svg)
        is UIStickerResource.Asset -> RDUIStickerResource.Asset(asset.toRDUIAsset())
    }
}
