/*
 * Converts each KPICompletion variant to and from a flat record of nullable fields that
 * kotlinx.serialization can turn into JSON. Every variant is tagged with a numeric code from the
 * KClass.intValue table. toSerializable fills only the fields that variant uses and leaves the
 * rest null. toKPICompletion reads the tag back to pick the constructor. The code table and both
 * `when` blocks must stay in step.
 */
package serializable

import value.KPICompletion
import kotlin.reflect.KClass
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

/**
 * The `when` has no else branch, so it must name every KPICompletion subtype. Each branch stores
 * its class code as `type` and copies only that variant's data.
 */
fun KPICompletion.toSerializable() = when(this) {
    is KPICompletion.Valid.Count -> KPICompletionSerializable(KPICompletion.Valid.Count::class.intValue, valueInt = value, targetInt = target, percentage = percentage?.toSerializable())
    is KPICompletion.Valid.Value -> KPICompletionSerializable(KPICompletion.Valid.Value::class.intValue, valueDouble = value, targetDouble = target, percentage = percentage?.toSerializable(), unit = unit)
    is KPICompletion.Error.InvalidKPIInfo -> KPICompletionSerializable(KPICompletion.Error.InvalidKPIInfo::class.intValue)
    is KPICompletion.Valid.Checkbox -> KPICompletionSerializable(KPICompletion.Valid.Checkbox::class.intValue, valueBoolean = value)
    is KPICompletion.Error.NeedStartingDate -> KPICompletionSerializable(KPICompletion.Error.NeedStartingDate::class.intValue)
    is KPICompletion.Valid.Selection -> KPICompletionSerializable(KPICompletion.Valid.Selection::class.intValue, percentage = percentage?.toSerializable(), valueIndex = valueIndex, targetIndex = targetIndex)
    is KPICompletion.Valid.TimeSpan -> KPICompletionSerializable(KPICompletion.Valid.TimeSpan::class.intValue, valueTimeSpan = value.toSerializable(), targetTimeSpan = target?.toSerializable(), percentage = percentage?.toSerializable())
}

/**
 * Uses the runtime class, so it gives the same code as the class-level table below.
 */
val KPICompletion.intValue: Int
    get() = this::class.intValue

/**
 * These codes are written into the JSON `type` field. Renumbering them would make earlier JSON
 * decode to a different variant or fail.
 */
val <T : KPICompletion> KClass<T>.intValue: Int
    get() = when(this) {
        KPICompletion.Valid.Count::class -> 0
        KPICompletion.Valid.Value::class -> 1
        KPICompletion.Error.InvalidKPIInfo::class -> 2
        KPICompletion.Valid.Checkbox::class -> 3
        KPICompletion.Error.NeedStartingDate::class -> 4
        KPICompletion.Valid.TimeSpan::class -> 5
        KPICompletion.Valid.Selection::class -> 6
        else -> throw IllegalArgumentException()
    }

/**
 * Which fields are set depends on `type`. For example, Checkbox (3) sets only valueBoolean, while
 * Value (1) uses valueDouble, targetDouble, unit and percentage.
 */
@Serializable
data class KPICompletionSerializable(
        val type: Int,
        val valueInt: Int? = null,
        val valueDouble: Double? = null,
        val valueBoolean: Boolean? = null,
        val valueTimeSpan: TimeSpanSerializable? = null,
        val targetInt: Int? = null,
        val targetDouble: Double? = null,
        val targetTimeSpan: TimeSpanSerializable? = null,
        val percentage: PercentageSerializable? = null,
        val unit: String? = null,
        val valueIndex: Int? = null,
        val targetIndex: Int? = null
) {

    fun stringify(): String {
        return JSON.stringify(KPICompletionSerializable.serializer(), this)
    }

    /**
     * Fields marked with !! must be present for their type, or a NullPointerException is thrown.
     * For example, type 3 with valueBoolean null fails. type 0 with valueInt 5 and nothing else
     * yields Count(5, null, null). An unknown type throws IllegalArgumentException naming it.
     */
    fun toKPICompletion(): KPICompletion {
        return when (type) {
            KPICompletion.Valid.Count::class.intValue -> KPICompletion.Valid.Count(valueInt!!, targetInt, percentage?.toPercentage())
            KPICompletion.Valid.Value::class.intValue -> KPICompletion.Valid.Value(valueDouble!!, targetDouble, unit!!, percentage?.toPercentage())
            KPICompletion.Error.InvalidKPIInfo::class.intValue -> KPICompletion.Error.InvalidKPIInfo
            KPICompletion.Valid.Checkbox::class.intValue -> KPICompletion.Valid.Checkbox(valueBoolean!!)
            KPICompletion.Error.NeedStartingDate::class.intValue -> KPICompletion.Error.NeedStartingDate
            KPICompletion.Valid.TimeSpan::class.intValue -> KPICompletion.Valid.TimeSpan(valueTimeSpan!!.toTimeSpan(), targetTimeSpan?.toTimeSpan())
            KPICompletion.Valid.Selection::class.intValue -> KPICompletion.Valid.Selection(valueIndex!!, targetIndex, percentage?.toPercentage())
            else -> throw IllegalArgumentException("KPICompletionSerializable toKPICompletion with type $type")
        }
    }
}
