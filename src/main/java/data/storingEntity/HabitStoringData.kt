package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

val HabitStoringData.organizers: List<Item<Organizer>>
    get() {
        // Labels come first, then places tagged as PlaceModel items; duplicates are kept.
        return labels + places.map { it.toItem(PlaceModel) }
    }
