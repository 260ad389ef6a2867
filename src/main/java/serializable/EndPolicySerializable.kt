/*
 * Converts EndPolicy values to and from a flat serializable record of an integer type tag plus an
 * optional count or end date, and can render that record as a JSON string. Both directions take
 * the tag from the KClass intValue mapping, so a new EndPolicy subtype needs a tag there and a
 * branch in each conversion.
 */
package serializable

import component.schedule.EndPolicy
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class EndPolicySerializable(
    val type: Int,
    val number: Int? = null,
    val endDate: DateTimeDateSerializable? = null
) {
    fun stringify(): String {
        return stringify(getJSON(), serializer(), this)
    }

    fun toEndPolicy(): EndPolicy {
        return when(type) {
            EndPolicy.NoEnding::class.intValue -> EndPolicy.NoEnding
            // A tag of 1 with no number throws a NullPointerException.
            EndPolicy.CompletionCount::class.intValue -> EndPolicy.CompletionCount(number!!)
            // A tag of 2 with no endDate throws a NullPointerException.
            EndPolicy.ByEndDate::class.intValue -> EndPolicy.ByEndDate(endDate?.toDateTimeDate()!!)
            else -> throw IllegalArgumentException("EndPolicySerializable toEndPolicy with type $type")
        }
    }

}

fun EndPolicy.toSerializable(): EndPolicySerializable {
    return when(this) {
        is EndPolicy.NoEnding -> EndPolicySerializable(EndPolicy.NoEnding::class.intValue)
        is EndPolicy.ByEndDate -> EndPolicySerializable(EndPolicy.ByEndDate::class.intValue, endDate = endDate.toSerializable())
        is EndPolicy.CompletionCount -> EndPolicySerializable(EndPolicy.CompletionCount::class.intValue, number = number)
    }
}

val EndPolicy.intValue: Int
    get() = this::class.intValue

/**
 * These tags are what gets stored, so renumbering them makes existing stringified records decode
 * as the wrong policy; any other class throws IllegalArgumentException.
 */
val <T : EndPolicy> KClass<T>.intValue: Int
    get() = when(this) {
        EndPolicy.NoEnding::class -> 0
        EndPolicy.CompletionCount::class -> 1
        EndPolicy.ByEndDate::class -> 2
        else -> throw IllegalArgumentException()
    }
