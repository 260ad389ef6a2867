/*
 * Holds an Apple calendar source as a flat record: an integer type tag plus three nullable fields.
 * It can be written as JSON through JSON.stringify, or turned back into the matching
 * AppleCalendarSource subtype using the tags from intValue.
 */
package serializable

import component.externalCalendar.AppleCalendarSource
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AppleCalendarSourceSerializable(
		val type: Int,
		val isDelegate: Boolean? = null,
		val sourceIdentifier: String? = null,
		val title: String? = null
) {
	fun stringify() = JSON.stringify(AppleCalendarSourceSerializable.serializer(), this)

	/**
	 * Picks the subtype whose intValue equals type, so type 3 builds Subscribed. All three fields
	 * must be non-null here, or !! throws NullPointerException. A type outside 0 to 5 throws
	 * IllegalArgumentException.
	 */
	fun toAppleCalendarSource(): AppleCalendarSource {
		return when(type) {
			AppleCalendarSource.Birthdays::class.intValue -> AppleCalendarSource.Birthdays(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			AppleCalendarSource.Exchange::class.intValue -> AppleCalendarSource.Exchange(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			AppleCalendarSource.MobileMe::class.intValue -> AppleCalendarSource.MobileMe(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			AppleCalendarSource.Subscribed::class.intValue -> AppleCalendarSource.Subscribed(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			AppleCalendarSource.Local::class.intValue -> AppleCalendarSource.Local(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			AppleCalendarSource.CalDAV::class.intValue -> AppleCalendarSource.CalDAV(
					isDelegate!!,
					sourceIdentifier!!,
					title!!
			)
			else -> throw IllegalArgumentException("AppleCalendarSourceSerializable toAppleCalendarSource with type $type")
		}
	}
}
