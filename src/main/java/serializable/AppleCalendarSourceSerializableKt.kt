/*
 * Maps each AppleCalendarSource subtype to the flat serializable record and to a fixed integer
 * tag, the reverse of toAppleCalendarSource. toSerializable copies isDelegate, sourceIdentifier
 * and title unchanged and stores the subtype's tag as type. A value round-trips only while both
 * directions read the same tag table below.
 */
package serializable

import component.externalCalendar.AppleCalendarSource
import kotlin.reflect.KClass

/**
 * This when has no else, so it compiles only because these six branches cover every subtype. A new
 * subtype needs a branch here, a tag in intValue and a branch in toAppleCalendarSource.
 */
fun AppleCalendarSource.toSerializable(): AppleCalendarSourceSerializable {
    return when (this) {
        is AppleCalendarSource.Birthdays -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.Birthdays::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
        is AppleCalendarSource.Exchange -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.Exchange::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
        is AppleCalendarSource.MobileMe -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.MobileMe::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
        is AppleCalendarSource.Subscribed -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.Subscribed::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
        is AppleCalendarSource.Local -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.Local::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
        is AppleCalendarSource.CalDAV -> AppleCalendarSourceSerializable(
                type = AppleCalendarSource.CalDAV::class.intValue,
                isDelegate = this.isDelegate,
                sourceIdentifier = this.sourceIdentifier,
                title = this.title
        )
    }
}

/**
 * Looks up the tag by the instance's runtime class, so a Local value gives 4.
 */
val AppleCalendarSource.intValue: Int get() = this::class.intValue

/**
 * Matches the KClass by equality against each subtype. These numbers end up in serialized data, so
 * reassigning one changes which subtype existing records decode to. Any other class throws
 * IllegalArgumentException without a message.
 */
val <T: AppleCalendarSource> KClass<T>.intValue: Int
    get() {
        return when (this) {
            AppleCalendarSource.Birthdays::class -> 0
            AppleCalendarSource.Exchange::class -> 1
            AppleCalendarSource.MobileMe::class -> 2
            AppleCalendarSource.Subscribed::class -> 3
            AppleCalendarSource.Local::class -> 4
            AppleCalendarSource.CalDAV::class -> 5
            else -> throw IllegalArgumentException()
        }
    }
