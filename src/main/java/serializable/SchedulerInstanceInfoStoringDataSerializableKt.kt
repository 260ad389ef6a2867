/*
 * Writes scheduler instances in the newest schema and upgrades schema 1 values into the current
 * model. toStoringDataSerializable copies type, scheduler and date from toSerializable() and
 * stamps CURRENT_SCHEMA, so its records are read back through the schema 3 branch of
 * toSchedulerInstanceInfo. itemType, base and session keep their defaults.
 */
package serializable

import entity.support.dateScheduler.SchedulerInstanceInfo

import org.welvitra.diary.core.component.Encryptor

private const val CURRENT_SCHEMA = 3

fun SchedulerInstanceInfo.toStoringDataSerializable(encryptor: Encryptor?): SchedulerInstanceInfoStoringDataSerializable {
    val serializableInfo = toSerializable()
    return SchedulerInstanceInfoStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = serializableInfo.type,
        scheduler = serializableInfo.scheduler,
        date = serializableInfo.date
    )
}

/**
 * Each schema 1 kind keeps its kind; Custom drops its date.
 */
internal fun ScheduledItemSessionInfoSchema1.toSchema3(): SchedulerInstanceInfo {
    return when (this) {
        is ScheduledItemSessionInfoSchema1.Persisted.Auto -> SchedulerInstanceInfo.Persisted.Auto(scheduler, date)
        is ScheduledItemSessionInfoSchema1.Persisted.Custom -> SchedulerInstanceInfo.Persisted.Custom(scheduler)
        is ScheduledItemSessionInfoSchema1.Anticipated -> SchedulerInstanceInfo.Anticipated(scheduler, date)
        else -> throw IllegalArgumentException()
    }
}
