@file:JvmName("RDNewItemInfoKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo
import serializable.FileProviderSerializable

fun NewItemInfo.toRD(): RDNewItemInfo {
    // mapNotNull drops organizers whose toRDEntity gives null, so the result can be shorter than
    // the source. The medias are serialized file providers.
    return RDNewItemInfo(this.organizers.mapNotNull { it.toRDEntity() },
        this.medias.map { PhotoInfo(parse(FileProviderSerializable.serializer(), it).toFileProvider()).toRD() }, this.text, this.title, this.startByTakingPhoto, this.dateCreated?.unixMillisLong, this.mood?.toRD(), this.feels, this.template)
}
