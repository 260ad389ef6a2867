/*
 * Converts a UI sticker display resource into its render-data form, with one branch per case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIStickerDisplayingResource

fun UIStickerDisplayingResource.toRD(): RDUIStickerDisplayingResource {
    // Tenor input becomes the URL variant. Asset and Tenor payloads are converted, and SVG text
    // passes through unchanged.
    return when(this) {
        is UIStickerDisplayingResource.Asset -> RDUIStickerDisplayingResource.Asset(this.asset.toRDUIAsset())
        is UIStickerDisplayingResource.Tenor -> RDUIStickerDisplayingResource.URL(this.data.toRD())
        is UIStickerDisplayingResource.SVG -> RDUIStickerDisplayingResource.SVG(this.svg)
    }
}
