/*
 * Converts a UI sticker option to render data; Tenor data becomes the preview field, and each
 * resource is converted too.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIStickerOption

fun UIStickerOption.toRD(): RDUIStickerOption {
    return when(this) {
        is UIStickerOption.Database -> RDUIStickerOption.Database(this.entity, this.resource.toRD())
        is UIStickerOption.Tenor -> RDUIStickerOption.Tenor(this.data.toRD(), this.resource.toRD())
    }
}
