/*
 * Mirrors the anticipated, custom and auto kinds of scheduler instance info as render data, and
 * converts domain values into them. Each variant keeps the int value and scheduler string. It also
 * keeps a JSON string made by serializing the whole domain object before conversion, so the full
 * value is kept alongside the flattened fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.SchedulerInstanceInfo
import serializable.toSerializable

sealed class RDSchedulerInstanceInfo {

    abstract val intValue: Int
    abstract val scheduler: String
    abstract val jsonString: String
    data class Anticipated(
        override val intValue: Int,
        override val scheduler: String,
        val date: RDDateTimeDate,
        override val jsonString: String
    ): RDSchedulerInstanceInfo()

    /**
     * Custom is the only variant without a date.
     */
    sealed class Persisted: RDSchedulerInstanceInfo() {
        data class Custom(
            override val intValue: Int,
            override val scheduler: String,
            override val jsonString: String
        ): Persisted()

        data class Auto(
            override val intValue: Int,
            override val scheduler: String,
            val date: RDDateTimeDate,
            override val jsonString: String
        ): Persisted()
    }
}

/**
 * Covers the Auto, Custom and Anticipated subtypes; each branch converts the date where one exists
 * and stringifies the serializable form of this.
 */
fun SchedulerInstanceInfo.toRD() = when (this) {
    is SchedulerInstanceInfo.Persisted.Auto -> RDSchedulerInstanceInfo.Persisted.Auto(
        intValue,
        scheduler,
        date.toRD(),
        this.toSerializable().stringify()
    )
    is SchedulerInstanceInfo.Persisted.Custom -> RDSchedulerInstanceInfo.Persisted.Custom(
        intValue,
        scheduler,
        this.toSerializable().stringify()
    )
    is SchedulerInstanceInfo.Anticipated -> RDSchedulerInstanceInfo.Anticipated(
        intValue,
        scheduler,
        date.toRD(),
        this.toSerializable().stringify()
    )
}
