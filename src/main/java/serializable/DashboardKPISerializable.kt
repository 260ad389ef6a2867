/*
 * Holds a dashboard KPI in a flat serializable form: an integer type tag plus optional fields, of
 * which only those for that kind are set. stringify encodes it as JSON, and toDashboardKPI
 * compares the tag with getIntValue to rebuild the matching kind.
 */
package serializable

import component.dashboard.DashboardKPI
import entity.support.DynamicRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DashboardKPISerializable(val type: Int,
                                    val info: KPIInfoSerializable? = null,
                                    val objective: ItemSerializable? = null,
                                    val kpi: String? = null,
                                    val range: DynamicRangeSerializable? = null) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toDashboardKPI(): DashboardKPI {
        return when (type) {
            // A missing info throws NullPointerException, while a range that does not convert to
            // DynamicRange.Past becomes null rather than failing.
            DashboardKPI.Standalone::class.getIntValue() -> DashboardKPI.Standalone(info!!.toKPIInfo(), range?.toDynamicRange() as? DynamicRange.Past)
            DashboardKPI.FromObjective.KPIInfo::class.getIntValue() -> DashboardKPI.FromObjective.KPIInfo(objective!!.toItem(), kpi!!)
            DashboardKPI.FromObjective.Subtasks::class.getIntValue() -> DashboardKPI.FromObjective.Subtasks(objective!!.toItem())
            else -> throw IllegalArgumentException("DashboardKPISerializable toDashboardKPI with type $type")
        }
    }
}
