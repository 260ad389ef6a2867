/*
 * Maps each scheduler instance variant to its render counterpart, copying the number and
 * scheduler, converting any date, and attaching the instance serialized to a JSON string.
 */
package presentation.communication.renderData

import entity.support.dateScheduler.SchedulerInstanceInfo
import serializable.toSerializable

/**
 * As an expression with no else branch, this when compiles only if these three cases cover every
 * subtype.
 */
fun SchedulerInstanceInfo.toRD(): RDSchedulerInstanceInfo = when (this) {
    is SchedulerInstanceInfo.Persisted.Auto -> RDSchedulerInstanceInfo.Persisted.Auto(
        intValue = this.intValue,
        scheduler = this.scheduler,
        date = this.date.toRD(),
        jsonString = this.toSerializable().stringify()
    )

    is SchedulerInstanceInfo.Persisted.Custom -> RDSchedulerInstanceInfo.Persisted.Custom(
        intValue = this.intValue,
        scheduler = this.scheduler,
        jsonString = this.toSerializable().stringify()
    )

    is SchedulerInstanceInfo.Anticipated -> RDSchedulerInstanceInfo.Anticipated(
        intValue = this.intValue,
        scheduler = this.scheduler,
        date = this.date.toRD(),
        jsonString = this.toSerializable().stringify()
    )
}
