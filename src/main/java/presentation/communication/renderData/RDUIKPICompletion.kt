/*
 * Holds KPI completion results as serializable render data and converts them in both directions:
 * from the UI completion model into this type, and from this type into the core KPICompletion
 * value. Each valid variant carries a measured value, an optional target and an optional
 * percentage. The two error cases carry nothing.
 */
package presentation.communication.renderData

import entity.support.ui.UIKPICompletion
import value.KPICompletion
import kotlinx.serialization.Serializable

/**
 * Maps each UI completion variant to the render variant of the same name, field by field. Nested
 * percentage, unit and time span values go through their own toRD mappers, and a null percentage
 * or TimeSpan target stays null.
 */
fun UIKPICompletion.toRD() = when (this){
    is UIKPICompletion.Valid.Count -> RDUIKPICompletion.Valid.Count(this.value, this.target, this.percentage?.toRD())
    is UIKPICompletion.Valid.Selection -> RDUIKPICompletion.Valid.Selection(this.valueIndex, this.targetIndex, this.percentage?.toRD())
    is UIKPICompletion.Valid.Value -> RDUIKPICompletion.Valid.Value(this.value, this.target, this.unit.toRD(), this.percentage?.toRD())
    is UIKPICompletion.Valid.Checkbox -> RDUIKPICompletion.Valid.Checkbox(this.value, this.percentage?.toRD())
    is UIKPICompletion.Valid.TimeSpan -> RDUIKPICompletion.Valid.TimeSpan(this.value.toRD(), this.target?.toRD(), this.percentage?.toRD())
    is UIKPICompletion.Error.InvalidKPIInfo -> RDUIKPICompletion.Error.InvalidKPIInfo
    is UIKPICompletion.Error.NeedStartingDate -> RDUIKPICompletion.Error.NeedStartingDate
}

/**
 * Builds the core value from render data. The measure unit is reduced to its id, and the Checkbox
 * and TimeSpan branches pass no percentage to the core constructor.
 */
fun RDUIKPICompletion.toCore() = when (this){
    is RDUIKPICompletion.Valid.Count -> KPICompletion.Valid.Count(this.value, this.target, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Selection -> KPICompletion.Valid.Selection(this.valueIndex, this.targetIndex, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Value -> KPICompletion.Valid.Value(this.value, this.target, this.unit.id, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Checkbox -> KPICompletion.Valid.Checkbox(this.value)
    is RDUIKPICompletion.Valid.TimeSpan -> KPICompletion.Valid.TimeSpan(this.value.toCore(), this.target?.toCore())
    is RDUIKPICompletion.Error.InvalidKPIInfo -> KPICompletion.Error.InvalidKPIInfo
    is RDUIKPICompletion.Error.NeedStartingDate -> KPICompletion.Error.NeedStartingDate
}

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
         * Declared on Valid so that callers can read the percentage of any valid completion
         * without matching on the concrete variant.
         */
        abstract val percentage: RDPercentage?
    }

    /**
     * The error cases are stateless objects, so both mappers hand back the singleton instead of
     * constructing a new value.
     */
    sealed class Error : RDUIKPICompletion() {
        @Serializable
        object NeedStartingDate : Error()

        @Serializable
        object InvalidKPIInfo : Error()
    }
}
