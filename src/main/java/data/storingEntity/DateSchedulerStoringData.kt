package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Labels come first, then places, each tagged with PlaceModel; duplicates are kept.
 */
val DateSchedulerStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map {
        it.toItem(PlaceModel)
    }
