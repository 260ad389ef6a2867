/*
 * Holds a place's editable fields as a mutable data record, and builds one from an existing Place.
 * Place.toData passes every property, so the constructor defaults apply only when PlaceData is
 * built directly, such as a new place stamped with the current time.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.LatLgn
import entity.Organizer
import entity.Place
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasFavoriteEntityData
import entity.support.Item
import entity.support.OrganizerEntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.OrganizerViewConfigs

/**
 * Unlike the other fields, areas, labels, source, swatches, archived, attachments,
 * autoAddExclusions and viewConfigs have no defaults and must always be given.
 */
data class PlaceData (
        override var dateCreated: DateTime = dateTimeNow(),
        override var title: String = "",
        override var favorite: Boolean = false,
        var areas: List<String>,
        var labels: List<String>,
        override var swatches: Swatch?,
        var type: Int = -1,
        var placeId: String? = null,
        var acquainted: Boolean = false,
        var address: String = "",
        var latLgn: LatLgn = LatLgn(0.0, 0.0),
        var source: String,
        override var archived: Boolean,
        override var attachments: List<Attachment>,
        override var autoAddExclusions: List<Item<Organizer>>,
        override var viewConfigs: OrganizerViewConfigs?
): OrganizerEntityData<Place>, HasTitleEntityData<Place>, ArchivableEntityData<Place>, HasFavoriteEntityData<Place> {
    /**
     * The generated data-class copy is shallow, so the copy shares the same list and swatch
     * objects with the original.
     */
    override fun copy_(): EntityData<Place> = copy()
}

/**
 * Reads dateCreated from the place's metaData, and fills the plural swatches field from the
 * place's single swatch property.
 */
fun Place.toData(): PlaceData {
    return PlaceData(
            dateCreated = metaData.dateCreated,
            title = title,
            favorite = favorite,
            type = type,
            placeId = placeId,
            acquainted  = acquainted,
            address = address,
            latLgn = latLgn,
            areas = areas,
            labels = labels,
            source = source,
            swatches = swatch,
            archived = archived,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs
    )
}
