/*
 * Holds the stored form of a scheduler instance and turns it back into a SchedulerInstanceInfo
 * based on the schema number it was written with. stringify encodes the record with the shared
 * JSON setup from getJSON. toSchedulerInstanceInfo branches first on schema, then on type. For
 * schema 1 it builds a ScheduledItemSessionInfoSchema1 value that toSchema3 lifts into the current
 * model.
 */
package serializable

import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue

import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

@kotlinx.serialization.Serializable
data class SchedulerInstanceInfoStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,//0 -> persisted auto, 1 -> persisted manual, 2 -> anticipated
        val scheduler: String = "empty",
        val date: DateTimeDateSerializable? = null,
        val itemType: Int = SchedulerType.REMINDER.intValue,
        val base: ScheduledItemIdentifierStoringDataSerializable? = null,
        val session: String? = null
) {

    fun stringify(): String {
        return getJSON().stringify(SchedulerInstanceInfoStoringDataSerializable.serializer(), this)
    }

    fun toSchedulerInstanceInfo(decryptor: Decryptor?): SchedulerInstanceInfo {
        return when (schema) {
            1 -> when (type) {
                // Types 0 to 2 dereference date with !!, so a record of these types with a null
                // date throws here.
                0 -> ScheduledItemSessionInfoSchema1.Persisted.Auto(scheduler, date!!.toDateTimeDate(), SchedulerType.fromIntValue(itemType))
                1 -> ScheduledItemSessionInfoSchema1.Persisted.Custom(scheduler, date!!.toDateTimeDate(), SchedulerType.fromIntValue(itemType))
                2 -> ScheduledItemSessionInfoSchema1.Anticipated(scheduler, date!!.toDateTimeDate(), SchedulerType.fromIntValue(itemType))
                else -> throw IllegalArgumentException("ScheduledDateItemInfoSerializable toScheduledDateItemInfo with type $type")
            }.toSchema3()
            2 -> when (type) {
                0 ->  SchedulerInstanceInfo.Persisted.Auto(scheduler, date!!.toDateTimeDate())
                // Custom takes only the scheduler, so any stored date is dropped.
                1 ->  SchedulerInstanceInfo.Persisted.Custom(scheduler)
                2 ->  SchedulerInstanceInfo.Anticipated(scheduler, date!!.toDateTimeDate())
                // Types 3, 4 and 5 also map to Persisted.Custom and likewise drop the date.
                3 -> SchedulerInstanceInfo.Persisted.Custom(scheduler)
                4 -> SchedulerInstanceInfo.Persisted.Custom(scheduler)
                5 -> SchedulerInstanceInfo.Persisted.Custom(scheduler)
                else -> throw IllegalArgumentException("ScheduledDateItemInfoSerializable toScheduledDateItemInfo with type $type")
            }
            // Schema 3 rebuilds a SchedulerInstanceInfoSerializable from type, scheduler and date,
            // then converts that; any other schema number throws.
            3 -> SchedulerInstanceInfoSerializable(type, scheduler, date).toSchedulerInstanceInfo()
            else -> throw IllegalArgumentException()
        }
    }
}
