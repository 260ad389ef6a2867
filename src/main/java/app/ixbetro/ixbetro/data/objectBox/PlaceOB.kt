/*
 * Stores a place record as an ObjectBox entity and converts it both ways to PlaceStoringData.
 * PlaceOB flattens the storing form: LatLgn is split into indexed latitude and longitude columns,
 * metaData into timestamps with and without time zone, and swatches, categories and tags into
 * strings. toStoringData rebuilds the nested values on read, and toPlaceOB flattens them again on
 * write.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.PlaceStoringData

import entity.EntityOB
import entity.LatLgn
import entity.Place
import entity.metaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import app.ixbetro.ixbetro.utils.toOBString
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Every column has a default, so ObjectBox can build the object without arguments. When no NoTz
 * value is passed, it is derived from the matching timezone-aware millis.
 */
@Suppress("ConstructorParameterNaming")
@Entity
data class PlaceOB(
    @Id override var longId: Long = 0,
    @Index override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val favorite: Boolean = false,
    val swatches: String? = null,
    val archived: Boolean? = false,
    @Index val latitude: Double = 0.0,
    @Index val longitude: Double = 0.0,
    val type: Int = 0,
    @Index val placeId: String? = null,
    val address: String? = null,
    val acquainted: Boolean = false,
    val source: String? = null,
    val categories: String? = null,
    val tags: String? = null

) : EntityOB<Place> {
    /**
     * Reading turns a null address into an empty string, so a later write stores "" rather than
     * null. Null swatches stay null instead of being parsed.
     */
    override fun toStoringData(): PlaceStoringData {
        val m = PlaceStoringData(
                id = id,
                metaData = metaData,
                title = title,
                favorite = favorite,
                swatches = swatches?.let { Swatch.parse(it) },
                archived = archived,
                latLgn = LatLgn(latitude = latitude, longitude = longitude),
                type = type,
                placeId = placeId,
                address = address ?: "",
                acquainted = acquainted,
                source = source,
                categories = categories.multipleItemsFromOB(),
                tags = tags.multipleItemsFromOB()
        )
        return m
    }
}

fun PlaceStoringData.toPlaceOB(boxStore: BoxStore, needCheckSync: Boolean): PlaceOB {
    // ObjectBox treats an @Id of 0 as a new object, so reusing the long id found for this record
    // lets a put target that record's stored row.
    val longId = boxStore.findLongId(this)
    // needCheckSync comes from the caller and not from the data, so each write sets the sync flag
    // explicitly.
    return PlaceOB(
            longId = longId,
            id  = id,
            title = title,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync =  needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            favorite = favorite,
            swatches = swatches?.asString(),
            archived = archived,
            latitude = latLgn.latitude,
            longitude = latLgn.longitude,
            type = type,
            placeId = placeId,
            address = address,
            acquainted = acquainted,
            source = source,
            categories = categories.toOBString(),
            tags = tags.toOBString()
    )
}
