/*
 * Builds one organizer list from a planning item, with labels first and then places wrapped as
 * items through PlaceModel.
 */
@file:JvmName("PlanningItemStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

val PlanningItemStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem<Organizer>(PlaceModel) }
