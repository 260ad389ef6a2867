/*
 * Turns an AutoSchedulingState into its stored form at the current schema, and upgrades states
 * read from older schemas one step at a time. Writing always stamps CURRENT_SCHEMA and a type code
 * for the state's variant. Reading old data runs schema 1 through toSchema2 and then toSchema3,
 * while schema 2 goes straight to toSchema3.
 */
@file:kotlin.jvm.JvmName("AutoSchedulingStateStoringDataSerializableKt")

package serializable

import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Encryptor
import utils.toSchedulingDate

private const val CURRENT_SCHEMA = 3
/**
 * Type codes 0 to 4 stand for the five variants and must stay in step with the schema-3 reading
 * path. Dates go in nextInstanceDate1, the fourth argument, not the schema-1 date field.
 */
fun AutoSchedulingState.toStoringDataSerializable(encryptor: Encryptor?): AutoSchedulingStateStoringDataSerializable =  when (this) {
    is AutoSchedulingState.SingleTimeframe.Active -> AutoSchedulingStateStoringDataSerializable(CURRENT_SCHEMA, 0, null, nextInstanceDate.toSerializable())
    AutoSchedulingState.SingleTimeframe.Inactive -> AutoSchedulingStateStoringDataSerializable(CURRENT_SCHEMA, 1)
    is AutoSchedulingState.MultipleTimeframes.Active -> AutoSchedulingStateStoringDataSerializable(CURRENT_SCHEMA, 2, null, nextInstanceDate.toSerializable(), timeframe)
    is AutoSchedulingState.MultipleTimeframes.Pending -> AutoSchedulingStateStoringDataSerializable(CURRENT_SCHEMA, 3, null, null, timeframe)
    AutoSchedulingState.MultipleTimeframes.Inactive -> AutoSchedulingStateStoringDataSerializable(CURRENT_SCHEMA, 4)
}

fun SchedulerStateSchema1.toSchema2(): SchedulerStateSchema2 {
    return when (this) {
        is SchedulerStateSchema1.Active -> SchedulerStateSchema2.Active(nextInstanceDate.toSchedulingDate() as SchedulingDate.Date)
        SchedulerStateSchema1.Inactive -> SchedulerStateSchema2.Inactive
        SchedulerStateSchema1.Backlog -> SchedulerStateSchema2.Backlog
    }
}

fun SchedulerStateSchema2.toSchema3(): AutoSchedulingState {
    return when (this) {
        is SchedulerStateSchema2.Active ->  AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate)
        SchedulerStateSchema2.Inactive -> AutoSchedulingState.SingleTimeframe.Inactive
        // Backlog has no current counterpart, so it becomes an active single timeframe with an
        // exact date built from a new DateTimeDate() at conversion time.
        SchedulerStateSchema2.Backlog -> AutoSchedulingState.SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate()))
    }
}
