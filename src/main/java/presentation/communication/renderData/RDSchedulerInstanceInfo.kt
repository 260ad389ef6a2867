/*
 * Defines a serializable closed hierarchy of scheduler-instance render data in which every variant
 * carries an integer value, a scheduler name and a JSON string, and only Anticipated and
 * Persisted.Auto also carry a date.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Render data for a scheduler instance, either anticipated or persisted.
 */
@Serializable
sealed class RDSchedulerInstanceInfo {
    abstract val intValue: Int
    abstract val scheduler: String
    abstract val jsonString: String

    @Serializable
    data class Anticipated(
        override val intValue: Int,
        override val scheduler: String,
        val date: RDDateTimeDate,
        override val jsonString: String,
    ) : RDSchedulerInstanceInfo()

    @Serializable
    sealed class Persisted : RDSchedulerInstanceInfo() {
        @Serializable
        data class Auto(
            override val intValue: Int,
            override val scheduler: String,
            val date: RDDateTimeDate,
            override val jsonString: String,
        ) : Persisted()

        /**
         * Custom is the only variant without a date, so code that reads a date must first match on
         * the subtype.
         */
        @Serializable
        data class Custom(
            override val intValue: Int,
            override val scheduler: String,
            override val jsonString: String,
        ) : Persisted()
    }
}
