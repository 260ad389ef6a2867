/*
 * Merges a stored goal's labels and place ids into one organizer item list.
 */
@file:JvmName("GoalStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Labels come first, then each place string wrapped as a PlaceModel item, keeping place order.
 */
val GoalStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem(PlaceModel) }
