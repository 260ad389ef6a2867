package serializable

import entity.support.ScheduledDateItemIdentifier
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.intValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * Stored form of ScheduledDateItemSessionInfo, laid out like SchedulerInstanceInfoStoringDataSerializable's
 * schema 2: type is the info's intValue (0 base persisted auto, 1 base persisted custom, 2 base
 * anticipated, 3 derived persisted auto, 4 derived persisted custom, 5 derived anticipated),
 * itemType the scheduler type's intValue; date is set for 0 and 2, base for 3 to 5, session for 3
 * and 5. Schema 1 knew only types 0 to 2, each with a date.
 */
@Serializable
data class ScheduledDateItemSessionInfoStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,
        val scheduler: String = "empty",
        val date: DateTimeDateSerializable? = null,
        val itemType: Int = DateSchedulerType.REMINDER.intValue,
        val base: ScheduledDateItemIdentifierSerializable? = null,
        val session: String? = null
) {
    fun stringify(): String = getJSON().stringify(serializer(), this)

    // Nothing here is encrypted, so the decryptor is not used. A field the type needs that is
    // missing throws NullPointerException; an unknown schema or type throws IllegalArgumentException.
    fun toScheduledDateItemSessionInfo(decryptor: Decryptor?): ScheduledDateItemSessionInfo {
        val schedulerType = DateSchedulerType.fromIntValueOrDefault(itemType)
        if (schema != 1 && schema != 2) throw IllegalArgumentException("ScheduledDateItemSessionInfoStoringDataSerializable with schema $schema")
        if (schema == 1 && type > ScheduledDateItemSessionInfo.BASE_ANTICIPATED) throw IllegalArgumentException("ScheduledDateItemSessionInfoStoringDataSerializable schema 1 with type $type")
        return when (type) {
            ScheduledDateItemSessionInfo.BASE_PERSISTED_AUTO -> ScheduledDateItemSessionInfo.Base.Persisted.Auto(scheduler, schedulerType, date!!.toDateTimeDate())
            ScheduledDateItemSessionInfo.BASE_PERSISTED_CUSTOM -> ScheduledDateItemSessionInfo.Base.Persisted.Custom(scheduler, schedulerType)
            ScheduledDateItemSessionInfo.BASE_ANTICIPATED -> ScheduledDateItemSessionInfo.Base.Anticipated(scheduler, schedulerType, date!!.toDateTimeDate())
            ScheduledDateItemSessionInfo.DERIVED_PERSISTED_AUTO -> ScheduledDateItemSessionInfo.Derived.Persisted.Auto(scheduler, schedulerType, base(), session!!)
            ScheduledDateItemSessionInfo.DERIVED_PERSISTED_CUSTOM -> ScheduledDateItemSessionInfo.Derived.Persisted.Custom(scheduler, schedulerType, base())
            ScheduledDateItemSessionInfo.DERIVED_ANTICIPATED -> ScheduledDateItemSessionInfo.Derived.Anticipated(scheduler, schedulerType, base(), session!!)
            else -> throw IllegalArgumentException("ScheduledDateItemSessionInfoStoringDataSerializable toScheduledDateItemSessionInfo with type $type")
        }
    }

    private fun base(): ScheduledDateItemIdentifier.Base =
            base!!.toScheduledDateItemIdentifier() as? ScheduledDateItemIdentifier.Base
                    ?: throw IllegalArgumentException("ScheduledDateItemSessionInfoStoringDataSerializable base with type ${base.type}")
}

private const val CURRENT_SCHEMA = 2

/**
 * Always writes CURRENT_SCHEMA; only the fields the info's kind has are set.
 */
fun ScheduledDateItemSessionInfo.toStoringDataSerializable(encryptor: Encryptor?): ScheduledDateItemSessionInfoStoringDataSerializable {
    return ScheduledDateItemSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = intValue,
            scheduler = scheduler,
            date = when (this) {
                is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> date.toSerializable()
                is ScheduledDateItemSessionInfo.Base.Anticipated -> date.toSerializable()
                else -> null
            },
            itemType = schedulerType.intValue,
            base = (this as? ScheduledDateItemSessionInfo.Derived)?.base?.toSerializable(),
            session = when (this) {
                is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> session
                is ScheduledDateItemSessionInfo.Derived.Anticipated -> session
                else -> null
            }
    )
}
