/*
 * Maps each UIStickerOption variant to its RDUIStickerOption counterpart, converting the resource
 * and Tenor data through their own toRD functions.
 */
@file:JvmName("RDUIStickerOptionKt")

package presentation.communication.renderData

import entity.ui.UIStickerOption

fun UIStickerOption.toRD(): RDUIStickerOption {
    return when (this) {
        is UIStickerOption.Database -> RDUIStickerOption.Database(entity, resource.toRD())
        is UIStickerOption.Tenor -> RDUIStickerOption.Tenor(data.toRD(), resource.toRD())
    }
}
