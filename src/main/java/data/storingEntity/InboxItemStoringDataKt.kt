package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

// Labels followed by the places turned into place items
val InboxItemStoringData.organizers: List<Item<Organizer>>
    get() = labels.plus(places.map { it.toItem(PlaceModel) })
