/*
 * Converts DayBlockInfo entities to and from their stored form. Writing splits organizers into
 * non-place labels and place entries. Reading rebuilds the list through getOrganizers, so labels
 * come back before places whatever their original order was.
 */
@file:JvmName("DayBlockInfoKt")

package data.storingEntity

import entity.DayBlockInfo

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.data.LocalDatabase

import utils.filterOutPlaces
import utils.getPlaces

/**
 * A null isDefault or archived becomes false. A null swatches makes the !! throw a
 * NullPointerException.
 */
fun DayBlockInfoStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): DayBlockInfo {
    return DayBlockInfo(
            id,
            metaData.toEntityMetaData(),
            title,
            swatches!!,
            order,
            isDefault ?: false,
            timerPreferences,
            getOrganizers(),
            defaultTimeRanges,
            archived ?: false
    )
}

/**
 * Metadata is tagged with DayBlockInfoModel, and the single swatch is stored in the swatches
 * field.
 */
fun DayBlockInfo.toStoringData(): DayBlockInfoStoringData {
    return DayBlockInfoStoringData(
            id,
            metaData.toStoringEntityMetaData(DayBlockInfoModel),
            title,
            swatch,
            order,
            organizers.filterOutPlaces(),
            organizers.getPlaces(),
            archived,
            timerPreferences,
            isDefault,
            defaultTimeRanges
    )
}
