/*
 * Holds a tracker in stored form, with organizers split into label items and plain place-id
 * strings. Attachments, auto-add exclusions and view configs are kept as optional strings. The
 * class takes part in the EntityStoringData contract for Tracker by reporting TrackerModel as its
 * model. Metadata updates return a copy, and the organizers extension joins the two organizer
 * lists back together.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Organizer
import entity.Tracker
import entity.support.Item
import entity.support.toItem
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackingSectionInfo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel

/**
 * The optional string fields and swatches default to null, so a caller can build an instance
 * without them.
 */
data class TrackerStoringData(override val id: String,
                              override val metaData: StoringEntityMetaData,
                              override val title: String,
                              val description : String,
                              val swatches: Swatch? = null,
                              val labels: List<Item<Organizer>>,
                              val places: List<String>,
                              val order: Double,
                              val archived: Boolean,
                              val sections: List<TrackingSectionInfo>,
                              val summations: List<TrackerSummation>,
                              val charts: List<TrackerChartConfigs>,
                              val attachments: String? = null,
                              val autoAddExclusions: String? = null,
                              val viewConfigs: String? = null): EntityStoringData<Tracker> {
    /**
     * This is the same model that Tracker.toStoringData passes when it converts metadata, so the
     * two agree.
     */
    override val model: EntityModel<Tracker>
        get() = TrackerModel

    /**
     * copy keeps every other field unchanged and leaves the receiver untouched, so holders of the
     * old instance still see the old metadata.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData) = copy(metaData = metaData)
}

/**
 * The order is labels first, then places. This matches how toEntity builds organizers, so reading
 * either way gives the same sequence.
 */
val TrackerStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem(PlaceModel) }
