/*
 * Converts a UI sticker resource into its render-data form, one branch per source case, each
 * wrapping the converted payload.
 */
@file:JvmName("RDUIStickerDisplayingResourceKt")

package presentation.communication.renderData

import entity.ui.UIStickerDisplayingResource

fun UIStickerDisplayingResource.toRD(): RDUIStickerDisplayingResource =
    when (this) {
        is UIStickerDisplayingResource.SVG -> RDUIStickerDisplayingResource.SVG(svg)
        is UIStickerDisplayingResource.Asset -> RDUIStickerDisplayingResource.Asset(asset.toRDUIAsset())
        is UIStickerDisplayingResource.Tenor -> RDUIStickerDisplayingResource.URL(data.toRD())
    }
