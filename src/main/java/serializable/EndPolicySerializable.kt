package serializable

import component.schedule.EndPolicy
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class EndPolicySerializable(
    val type: Int,
    val number: Int? = null,
    val endDate: DateTimeDateSerializable? = null
) {
    fun stringify(): String {
        return stringify(getJSON(), serializer(), this)
    }

    /**
     * number must be set for CompletionCount and endDate for ByEndDate, or the !! throws
     * NullPointerException. An unknown type throws IllegalArgumentException.
     */
    fun toEndPolicy(): EndPolicy {
        return when(type) {
            EndPolicy.NoEnding::class.intValue -> EndPolicy.NoEnding
            EndPolicy.CompletionCount::class.intValue -> EndPolicy.CompletionCount(number!!)
            EndPolicy.ByEndDate::class.intValue -> EndPolicy.ByEndDate(endDate?.toDateTimeDate()!!)
            else -> throw IllegalArgumentException("EndPolicySerializable toEndPolicy with type $type")
        }
    }

}
