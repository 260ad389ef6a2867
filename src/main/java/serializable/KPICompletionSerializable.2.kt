package serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import kotlinx.serialization.Serializable

import value.KPICompletion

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
     * Throws IllegalArgumentException when type matches no branch, and NullPointerException when a
     * field the matched branch requires is null.
     */
    fun toKPICompletion(): KPICompletion {
        // type alone decides which nullable fields are read; every other field is ignored.
        // Branches are checked in order, so the first match wins.
        return when (type) {
            KPICompletion.Valid.Count::class.getIntValue() -> KPICompletion.Valid.Count(valueInt!!, targetInt, percentage?.toPercentage())
            // Value requires both valueDouble and unit; targetDouble and percentage may stay null.
            KPICompletion.Valid.Value::class.getIntValue() -> KPICompletion.Valid.Value(valueDouble!!, targetDouble, unit!!, percentage?.toPercentage())
            KPICompletion.Error.InvalidKPIInfo::class.getIntValue() -> KPICompletion.Error.InvalidKPIInfo
            KPICompletion.Valid.Checkbox::class.getIntValue() -> KPICompletion.Valid.Checkbox(valueBoolean!!)
            KPICompletion.Error.NeedStartingDate::class.getIntValue() -> KPICompletion.Error.NeedStartingDate
            KPICompletion.Valid.TimeSpan::class.getIntValue() -> KPICompletion.Valid.TimeSpan(valueTimeSpan!!.toTimeSpan(), targetTimeSpan?.toTimeSpan())
            KPICompletion.Valid.Selection::class.getIntValue() -> KPICompletion.Valid.Selection(valueIndex!!, targetIndex, percentage?.toPercentage())
            else -> throw IllegalArgumentException("KPICompletionSerializable toKPICompletion with type $type")
        }
    }
}
