@file:JvmName("TimelineSearchSpecKt")

package business.data.search

import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import utils.mapOfNotNull

/**
 * True only when every field is null, by data-class equality with the default instance.
 */
fun TimelineSearchSpec.isBlank(): Boolean = this == TimelineSearchSpec()

fun TimelineSearchSpec.toNormalSearchQuerySpec(): OldQuerySpec {
    val organizersMap = mutableMapOf<String, String>()
    when (organizers) {
        is OrganizerFilter.And -> organizers.organizers.forEach {
            organizersMap["organizers"] = it.id
        }
        is OrganizerFilter.Or -> throw NotImplementedError()
        else -> {}
    }

    // The text filters go into the same mutable map that holds the organizer entry.
    val equalsMap: Map<String, String> = organizersMap.also { m ->
        searchKey?.let { m["allText"] = it }
        feel?.let { m["feels"] = it }
        sticker?.let { m["stickers"] = it }
    }

    val rangeMap = mapOfNotNull(
            "mood" to moodLevel?.intValue,
            "color" to color?.hexValue
    )

    // The date bounds are widened by one millisecond on each side
    val rangeFromMap = mapOfNotNull(
            "dateOnTimeline" to dateRange?.from?.noTzMillis?.let { it - 1 }
    )
    // The upper bound is the end of the `to` day, not its start, so that whole day is included.
    val rangeToMap = mapOfNotNull(
            "dateOnTimeline" to dateRange?.to?.noTzEndDay?.let { it + 1 }
    )

    // Results come back newest-created first, whatever their timeline date.
    return OldQuerySpec(
            equalsTo = rangeMap,
            greaterThan = rangeFromMap,
            lessThan = rangeToMap,
            contain = equalsMap,
            sort = SortOption.dateCreateDescending()
    )
}
