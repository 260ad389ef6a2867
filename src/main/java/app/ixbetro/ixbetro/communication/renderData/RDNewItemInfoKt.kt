@file:JvmName("RDNewItemInfoKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo

fun NewItemInfo.toRD(): RDNewItemInfo {
    // mapNotNull drops detail items whose toRDEntity gives null, so the result can be shorter than
    // the source. The mood is null when fromIntValue finds no match.
    return RDNewItemInfo(this.detailItems.mapNotNull { it.toRDEntity() },
        this.photos.map { PhotoInfo(it).toRD() }, this.text, this.title, this.startByTakingPhoto, this.dateCreated, Mood.fromIntValue(this.mood)?.toRD(), this.feels, this.template)
}
