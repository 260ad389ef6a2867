/*
 * Holds a stored scheduling state as a schema number, a type code and optional fields. stringify
 * writes it as JSON, and toAutoSchedulingState reads it back. Which fields are read depends on the
 * schema: nextInstanceDate for schema 1, nextInstanceDate1 for schemas 2 and 3, and span only for
 * schema 3.
 */
package serializable

import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

@Serializable
data class AutoSchedulingStateStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val nextInstanceDate: DateTimeDateSerializable? = null,  //for schema 1 only
    val nextInstanceDate1: SchedulingDateSerializable? = null, //for schema 2, 3 only
    val span: String? = null //for schema 3 only
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
    fun toAutoSchedulingState(decryptor: Decryptor?): AutoSchedulingState {
        return when (schema) {
            1 -> {
                return when (type) {
                    // An active schema-1 record with no date fails here with a
                    // NullPointerException.
                    0 -> SchedulerStateSchema1.Active(nextInstanceDate!!.toDateTimeDate())
                    1 -> SchedulerStateSchema1.Inactive
                    2 -> SchedulerStateSchema1.Backlog
                    else -> throw IllegalArgumentException("DateSchedulerStateSerializable toDateSchedulerState with type ${type}")
                }.toSchema2().toSchema3()
            }
            2 -> {
                return when (type) {
                    // The date must convert to a SchedulingDate.Date, or the cast throws.
                    0 -> SchedulerStateSchema2.Active(nextInstanceDate1!!.toSchedulingDate() as SchedulingDate.Date)
                    1 -> SchedulerStateSchema2.Inactive
                    2 -> SchedulerStateSchema2.Backlog
                    else -> throw IllegalArgumentException("DateSchedulerStateSerializable toDateSchedulerState with type ${type}")
                }.toSchema3()
            }
            3 -> {
                // Schema 3 hands the type code, date and span to AutoSchedulingStateSerializable
                // to build the state.
                return AutoSchedulingStateSerializable(type, nextInstanceDate1, span).toAutoSchedulingState()
            }
            else -> {
                // Any schema other than 1, 2 or 3 is rejected, including ones newer than this
                // reader.
                throw IllegalArgumentException()
            }
        }
    }
}
