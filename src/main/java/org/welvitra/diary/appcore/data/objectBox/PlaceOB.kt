/*
 * Converts places between the domain Place and the ObjectBox-stored PlaceOB in both directions.
 * toEntity rebuilds a Place from the stored columns, with metaData coming from getMetaData(). toOB
 * flattens a Place into columns: latLgn is split into latitude and longitude, and each date is
 * stored twice, as with-tz and no-tz millis.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.LatLgn
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Default arguments are evaluated in order, so a no-tz field left unset is derived from the
 * dateCreated or dateLastChanged value passed before it.
 */
@Entity
data class PlaceOB(
        @Id
        override var longId: Long = 0,
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var containers: String = "",
        override var favorite: Boolean = false,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var type: Int = 0,
        var placeId: String? = null,
        var address: String = "",
        var acquainted: Boolean = false
) : EntityOB<Place>, FavoritableOB<Place>{

    /**
     * longId, needCheckSync and containers are not carried into the Place. latitude and longitude
     * are joined back into one LatLgn.
     */
    override fun toEntity(): Place {
        return Place(
                id = id,
                metaData = getMetaData(),
                title = title,
                type = type,
                placeId = placeId,
                address = address,
                acquainted = acquainted,
                favorite = favorite,
                latLgn = LatLgn(latitude, longitude)
        )
    }
}

/**
 * longId comes from boxStore.findLongId(this). needCheckSync is decided by the caller rather than
 * taken from the Place. Both no-tz dates are passed explicitly, so the constructor defaults are
 * not used. containers keeps its default "".
 */
fun Place.toOB(boxStore: BoxStore, needCheckSync: Boolean): PlaceOB {
    return PlaceOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            title = title,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            favorite = favorite,
            type = type,
            placeId = placeId,
            longitude = latLgn.longitude,
            latitude = latLgn.latitude,
            address = address,
            acquainted = acquainted
    )
}
