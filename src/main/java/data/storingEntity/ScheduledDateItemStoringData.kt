package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Labels come first, then places wrapped as organizer items; duplicates are kept.
 */
fun ScheduledDateItemStoringData.getOrganizers(): List<Item<Organizer>> {
     return labels + (places.map { it.toItem(PlaceModel) })
}
