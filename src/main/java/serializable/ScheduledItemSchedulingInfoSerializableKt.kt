@file:JvmName("ScheduledItemSchedulingInfoSerializableKt")

package serializable

import entity.support.dateScheduler.ScheduledItemSchedulingInfo

// type codes: 0 = persisted auto, 1 = persisted custom, 2 = anticipated
fun ScheduledItemSchedulingInfo.toSerializable(): ScheduledItemSchedulingInfoSerializable = when (this) {
    is ScheduledItemSchedulingInfo.Persisted.Auto -> ScheduledItemSchedulingInfoSerializable(
        0
        , scheduler
        , date.toSerializable()
        , itemType.ordinal
    )
    is ScheduledItemSchedulingInfo.Persisted.Custom -> ScheduledItemSchedulingInfoSerializable(
        1
        , scheduler
        , date.toSerializable()
        , itemType.ordinal
    )
    is ScheduledItemSchedulingInfo.Anticipated -> ScheduledItemSchedulingInfoSerializable(
        2
        , scheduler
        , date.toSerializable()
        , itemType.ordinal
    )
}
