/*
 * Maps an Area to AreaStoringData and back. View configs and attachments become strings on the way
 * in, through serialization and StoringDataUtils, and are parsed back on the way out.
 */
package data.storingEntity

import data.StoringDataUtils
import entity.Area
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.toSerializable

fun Area.toStoringData(): AreaStoringData {
    return AreaStoringData(
            id = id,
            metaData = metaData.toStoringEntityMetaData(AreaModel),
            title = title,
            favorite = false,
            swatches = swatch,
            order = order,
            archived = archived,
            viewConfigs = viewConfigs?.toSerializable()?.stringify(),
            attachments = StoringDataUtils.stringifyAttachments(attachments)
    )
}

fun AreaStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Area {
    return Area(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            order = order,
            swatch = swatches,
            archived = archived ?: false,
            viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
            attachments = StoringDataUtils.parseAttachments(attachments)
    )
}
