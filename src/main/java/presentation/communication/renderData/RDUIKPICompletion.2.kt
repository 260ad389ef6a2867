package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPICompletion {
    sealed class Valid : RDUIKPICompletion() {
        @Serializable
        data class Value(
            val value: Double,
            val target: Double?,
            val unit: RDMeasureUnit,
            override val percentage: RDPercentage?,
        ) : Valid()

        @Serializable
        data class Count(
            val value: Int,
            val target: Int?,
            override val percentage: RDPercentage?,
        ) : Valid()

        @Serializable
        data class Checkbox(
            val value: Boolean,
            override val percentage: RDPercentage?,
        ) : Valid()

        /**
         * Holds indices, not the selected values themselves.
         */
        @Serializable
        data class Selection(
            val valueIndex: Int,
            val targetIndex: Int?,
            override val percentage: RDPercentage?,
        ) : Valid()

        @Serializable
        data class TimeSpan(
            val value: RDTimeSpan,
            val target: RDTimeSpan?,
            override val percentage: RDPercentage?,
        ) : Valid()

        /**
         * Declared on Valid so callers can read the percentage from any valid completion without
         * matching its kind; every kind allows null.
         */
        abstract val percentage: RDPercentage?
    }

    /**
     * Error kinds carry no data, so each is a single shared object instance.
     */
    sealed class Error : RDUIKPICompletion() {
        @Serializable
        object NeedStartingDate : Error()

        @Serializable
        object InvalidKPIInfo : Error()
    }
}
