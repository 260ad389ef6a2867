@file:JvmName("TimelineSearchSpecKt")

package business.data.search

import data.repository.QuerySpec
import data.repository.addAndCondition
import data.repository.toNewQuerySpec
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import utils.mapOfNotNull

/**
 * True only when every field is null, by data-class equality with the default instance.
 */
fun TimelineSearchSpec.isBlank(): Boolean = this == TimelineSearchSpec()

fun TimelineSearchSpec.toNormalSearchQuerySpec(): QuerySpec {
    // The contain map holds one value per field, so each organizer of an And gets its own condition.
    val organizersCondition = when (organizers) {
        is OrganizerFilter.And -> organizers.toEntityIndexQueryCondition()
        is OrganizerFilter.Or -> throw NotImplementedError()
        else -> null
    }

    // The text filters go into the contain map.
    val equalsMap: Map<String, String> = mapOfNotNull(
            "allText" to searchKey,
            "feels" to feel,
            "stickers" to sticker
    )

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
    ).toNewQuerySpec().let { spec -> organizersCondition?.let { spec.addAndCondition(it) } ?: spec }
}
