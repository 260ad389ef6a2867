/*
 * Merges a stored timeline record's labels and place strings back into one organizer list.
 */
@file:JvmName("TimelineRecordStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Labels come first, then each place turned into an item of PlaceModel, so labels [a] and places
 * [p] give [a, p].
 */
@Suppress("UNCHECKED_CAST")
val TimelineRecordStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map { it.toItem<Organizer>(PlaceModel) }
