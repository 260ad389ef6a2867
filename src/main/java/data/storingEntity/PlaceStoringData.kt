/*
 * Holds a place's stored fields as an immutable record tied to the Place entity through
 * PlaceModel. Nullable fields default to null, so callers may leave them out, and a metadata
 * change yields a new copy.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.LatLgn
import entity.Place
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Exclusions, view configs and attachments stay as plain strings here, and categories and tags as
 * id lists.
 */
data class PlaceStoringData(override val id: String,
                       override val metaData: StoringEntityMetaData,
                       override val title: String,
                       val favorite: Boolean,
                       val autoAddExclusions: String? = null,
                       val viewConfigs: String? = null,
                       val swatches: Swatch? = null,
                       val archived: Boolean? = null,

                       val latLgn: LatLgn,
                       val type: Int,
                       val placeId: String? = null,
                       val address: String,
                       val acquainted: Boolean,
                       val source: String? = null,

                       val categories: List<String>,
                       val tags: List<String>,
                       val attachments: String? = null




) : EntityStoringData<Place> {
    /**
     * Only metaData is replaced in the copy; the receiver itself stays unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): PlaceStoringData =
            this.copy(metaData = metaData)

    override val model: EntityModel<Place>
        get() = PlaceModel

}
