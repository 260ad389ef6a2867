/*
 * Holds a place as a flat record in ObjectBox and converts it back into PlaceStoringData. Nested
 * values are kept as plain columns: coordinates as two doubles, and swatches, categories and tags
 * as strings. toStoringData rebuilds these into objects, and the toPlaceOB extension in PlaceOBKt
 * goes the other way.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.PlaceStoringData
import entity.EntityOB
import entity.LatLgn
import entity.Place
import entity.getMetaData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every parameter has a default, so the class can be built with no arguments. Each NoTz field
 * defaults to its sibling timestamp passed through toNoTzMillis, so a record built from
 * dateCreated alone still gets both forms. With the default of 0, it holds 0.toNoTzMillis().
 */
data class PlaceOB(override var longId: Long = 0,
                   override val id: String = "empty",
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
                   val autoAddExclusions: String? = null,
                   val viewConfigs: String? = null,
                   val swatches: String? = null,
                   val archived: Boolean? = false,
                   val latitude: Double = 0.0,
                   val longitude: Double = 0.0,
                   val type: Int = 0,
                   val placeId: String? = null,
                   val address: String? = null,
                   val acquainted: Boolean = false,
                   val source: String? = null,
                   val categories: String? = null,
                   val tags: String? = null,
                   val attachments: String? = null

) : EntityOB<Place> {

    override fun toStoringData(): PlaceStoringData {
        // Latitude and longitude are merged into one LatLgn. Swatches are parsed only when
        // present, so null stays null. A null address becomes an empty string, and the stored
        // category and tag strings are split back into items by multipleItemsFromOB.
        return PlaceStoringData(
                id,
                getMetaData(this),
                title,
                favorite,
                autoAddExclusions,
                viewConfigs,
                swatches?.let { Swatch.parse(it) },
                archived,
                LatLgn(latitude, longitude),
                type,
                placeId,
                address ?: "",
                acquainted,
                source,
                categories.multipleItemsFromOB(),
                tags.multipleItemsFromOB(),
                attachments

        )
    }
}
