/*
 * Gives a stored file's organizers: its labels, then each place string turned into a PlaceModel
 * item.
 */
@file:JvmName("JIFileStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

val JIFileStoringData.organizers: List<Item<Organizer>>
    get () = labels + places.map { it.toItem(PlaceModel) }
