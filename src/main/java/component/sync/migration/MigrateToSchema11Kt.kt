/*
 * Gives the scheduled-item identifier that schema-11 task conversion uses.
 */
@file:JvmName("MigrateToSchema11Kt")

package component.sync.migration

import data.storingEntity.ScheduledItemStoringData
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo

/**
 * Auto info keeps its scheduler and date, and Custom info uses the item's own id. Null or any
 * other info throws.
 */
internal val ScheduledItemStoringData.identifier: ScheduledItemIdentifier
    get() = when (val info = scheduleInfo) {
        is ScheduledItemSchedulingInfo.Persisted.Auto -> ScheduledItemIdentifier.Auto(info.scheduler, info.date)
        is ScheduledItemSchedulingInfo.Persisted.Custom -> ScheduledItemIdentifier.Custom(id)
        else -> throw IllegalArgumentException()
    }
