@file:JvmName("DayBlockInfoStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.PlaceModel

// Places are stored as ids and turned back into place items after the labels.
fun DayBlockInfoStoringData.getOrganizers(): List<Item<Organizer>> {
    // With no places, the labels are returned unchanged.
    return labels + places.map {it.toItem(PlaceModel)}
}
