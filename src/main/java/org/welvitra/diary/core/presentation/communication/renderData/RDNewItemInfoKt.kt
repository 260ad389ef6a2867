/*
 * Converts a stored new-item draft into render data by converting its parts one by one.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.extensionFunction.kodein
import org.kodein.di.instance

fun NewItemInfo.toRD(): RDNewItemInfo {
    val detailItems = this.detailItems.map {
        (it as Item<DetailItem>).toRD()
    }
    val photos = this.photos.map {
        // Each photo string goes through the DI factory tagged deserializeFileProvider, which
        // yields a FileProvider that PhotoInfo wraps.
        PhotoInfo(kodein.instance<(String) -> FileProvider>(tag = "deserializeFileProvider")(it)).toRD()
    }
    // mood stays null whenever fromIntValue finds no Mood for the stored int.
    val mood = Mood.fromIntValue(this.mood)?.toRD()
    // Arguments are positional, so text and title must keep the constructor's order; both are
    // Strings, so a swap would still compile.
    return RDNewItemInfo(detailItems, photos, text, title, startByTakingPhoto, dateCreated, mood, feels, template)
}
