/*
 * Combines a task's stored labels with its place ids, each wrapped as a place item, into one
 * organizer list.
 */
package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

val TaskStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem(PlaceModel) }
