/*
 * Rebuilds JIFileData from a JIFile, copying each editable field and taking dateCreated from its
 * metaData.
 */
package entity.entityData

import entity.JIFile

fun JIFile.toData() = JIFileData(
        dateCreated = metaData.dateCreated,
        title = title,
        order = order,
        swatch = swatch,
        data = data,
        thumbnail = thumbnail,
        organizers = organizers,
        archived = archived,
        fileManagerInfo = fileManagerInfo
)
