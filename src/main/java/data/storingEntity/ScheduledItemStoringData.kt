package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Labels come first, then places; duplicates are kept, recomputed per access.
 */
val ScheduledItemStoringData.organizers: List<Item<Organizer>> get() = this.labels + this.places.map { it.toItem(PlaceModel) }
