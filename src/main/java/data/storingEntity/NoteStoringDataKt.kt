/*
 * Joins a stored note's labels with its place ids, each turned into a PlaceModel item, with labels
 * first.
 */
@file:JvmName("NoteStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

val NoteStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem(PlaceModel) }
