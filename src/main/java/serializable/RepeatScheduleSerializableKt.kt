/*
 * Builds the serializable form of a RepeatSchedule by converting its repeats, exclusions and end
 * policy element by element.
 */
package serializable

import component.schedule.RepeatSchedule

fun RepeatSchedule.toSerializable(): RepeatScheduleSerializable {
    return RepeatScheduleSerializable(
        this.repeats.map { it.toSerializable() },
        this.exclusions.map { it.toSerializable() },
        this.endPolicy.toSerializable()
    )
}
