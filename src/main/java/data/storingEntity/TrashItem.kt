/*
 * Converts trash items between the entity form and the stored form. On the way to storage, the
 * entity model becomes its model-type string and the color becomes its hex value. On the way back,
 * fromModelType and the Color constructor rebuild them.
 */
package data.storingEntity

import entity.TrashItem

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.LocalDatabase

/**
 * Arguments go to TrashItem by position, so their order must match its constructor.
 */
fun TrashItemStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt:Boolean): TrashItem {
    return TrashItem(
        id,
        metaData.toEntityMetaData(),
        entityId_,
        EntityModel.fromModelType(entityModel),
        displayTitle,
        color?.let { Color(it, ) },
        deletedOn,
        schemaVersion,
        serializedEntity,
        serializedCascadeData,
        degraded
    )
}

fun TrashItem.toStoringData(): TrashItemStoringData {
    // The title falls back to an empty string while displayTitle stays null. For example, an
    // untitled item stores title "" and displayTitle null.
    return TrashItemStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(TrashItemModel),
        title = displayTitle ?: "",
        entityId_ = entityId,
        entityModel = entityModel.modelType,
        displayTitle = displayTitle,
        color = color?.hexValue,
        deletedOn = deletedOn,
        schemaVersion = schemaVersion,
        serializedEntity = serializedEntity,
        serializedCascadeData = serializedCascadeData,
        degraded = degraded
    )
}
