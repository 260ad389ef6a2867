/*
 * Serializable mirror of RepeatSchedule: stringify writes it as JSON through the shared JSON
 * instance, and toRepeatSchedule rebuilds the domain object by converting every nested entry and
 * the end policy.
 */
package serializable

import component.schedule.RepeatSchedule
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import utils.NonEmptyList

@Serializable
data class RepeatScheduleSerializable(
    val repeats: List<RepeatSerializable>,
    val exclusions: List<RepeatExceptionSerializable>,
    val endPolicy: EndPolicySerializable
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toRepeatSchedule(): RepeatSchedule {
        val repeatList = repeats.map { it.toRepeat() }
        // NonEmptyList needs a first element, so an empty repeats list is rejected here before
        // first() is called.
        if (repeatList.isEmpty()) throw IllegalArgumentException("List is empty")
        return RepeatSchedule(
            NonEmptyList.of(repeatList.first(), *repeatList.drop(1).toTypedArray()),
            exclusions.map { it.toRepeatException() },
            endPolicy.toEndPolicy()
        )
    }

    companion object
}
