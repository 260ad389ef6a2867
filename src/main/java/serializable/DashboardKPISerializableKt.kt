/*
 * Maps each DashboardKPI kind to its integer tag and builds a DashboardKPISerializable from a KPI,
 * filling only that kind's fields.
 */
@file:JvmName("DashboardKPISerializableKt")

package serializable

import component.dashboard.DashboardKPI
import kotlin.reflect.KClass

// Integer tag stored in the serialized form for each kind of KPI
fun <T: DashboardKPI> KClass<T>.getIntValue(): Int =
        when (this) {
            // These values must match what toDashboardKPI compares against, so changing one stops
            // data written with the old value from being read back.
            DashboardKPI.Standalone::class -> 0
            DashboardKPI.FromObjective.KPIInfo::class -> 1
            DashboardKPI.FromObjective.Subtasks::class -> 2
            else -> throw IllegalArgumentException()
        }

/**
 * Uses the runtime class, so an instance of any kind not listed above throws
 * IllegalArgumentException.
 */
fun DashboardKPI.getIntValue() = this::class.getIntValue()

fun DashboardKPI.toSerializable() =
        when (this) {
            is DashboardKPI.Standalone -> DashboardKPISerializable(DashboardKPI.Standalone::class.getIntValue(),
                    info = info.toSerializable(),
                    range = range?.toSerializable())
            is DashboardKPI.FromObjective.KPIInfo -> DashboardKPISerializable(DashboardKPI.FromObjective.KPIInfo::class.getIntValue(),
                    objective = objective.toSerializable(),
                    kpi = kpi)
            is DashboardKPI.FromObjective.Subtasks -> DashboardKPISerializable(DashboardKPI.FromObjective.Subtasks::class.getIntValue(),
                    objective = objective.toSerializable())
        }
