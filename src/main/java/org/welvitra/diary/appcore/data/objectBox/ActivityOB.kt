/*
 * Maps an Activity to a flat ObjectBox record and back: dates become Long millis, each with a
 * separate no-timezone column, and swatch and cover are held as nullable strings. toEntity
 * rebuilds the Activity from these columns through getMetaData and the OBUtils string decoders.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.entity.ArchivableOB
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.HasCoverOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils

data class ActivityOB(
        var longId: Long = 0,
        var id: String = "empty",
        var dateCreated: Long = 0,
        var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        var dateLastChanged: Long = 0,
        var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        var needCheckSync: Boolean = true,
        var schema_: Int? = 0,

        var title: String = "",

        var encryption: Boolean = false,
        var containers: String = "",
        var favorite: Boolean = false,

        var swatches: String? = null,
        var photos: String? = null,
        var order: Double = 0.0,
        var archived: Boolean = false
) : EntityOB<Activity>, FavoritableOB<Activity>, HasCoverOB<Activity>, HasOrderOB<Activity>, ArchivableOB<Activity> {
    override fun toEntity(): Activity {
        val metaData = getMetaData()
        val swatch = OBUtils.swatchFromString(swatches)
        // The local val shadows the photos property, so this.photos is needed to read the stored
        // string.
        val photos = OBUtils.singleItemFromOBOfModel(this.photos, PhotoModel)
        // The arguments are positional, so their order must match the Activity constructor
        // exactly.
        return Activity(id, metaData,title, favorite, photos, swatch, order, archived)
    }
}
