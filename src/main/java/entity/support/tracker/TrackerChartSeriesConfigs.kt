/*
 * Models the settings of one tracker chart series as a closed hierarchy with descriptive and
 * quantitative branches. Every series exposes the field keys it reads, a swatch and a range-value
 * method. Each branch narrows the method's type, so a descriptive series can only hold a
 * descriptive method and a quantitative one a quantitative method.
 */
package entity.support.tracker

import entity.HasId
import entity.support.chart.GetValueOfRangeMethod
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class TrackerChartSeriesConfigs: HasId {
    abstract val fields: List<String>
    abstract val swatch: Swatch
    abstract val getValueOfRangeMethod: GetValueOfRangeMethod

    sealed class Descriptive: TrackerChartSeriesConfigs() {
        abstract val field: String
        /**
         * Always a one-element list, so callers can treat every series through fields alike.
         */
        override val fields: List<String>
            get() = listOf(this.field)
        abstract override val getValueOfRangeMethod: GetValueOfRangeMethod.Descriptive

        /**
         * choiceOption picks one option within field, unlike Field, which takes the field as a
         * whole.
         */
        data class ChecklistOption(override val id: String, override val swatch: Swatch, override val getValueOfRangeMethod: GetValueOfRangeMethod.Descriptive, override val field: String, val choiceOption: String): Descriptive()
        data class Field(override val id: String, override val swatch: Swatch, override val getValueOfRangeMethod: GetValueOfRangeMethod.Descriptive, override val field: String): Descriptive()
    }


    sealed class Quantitative: TrackerChartSeriesConfigs() {
        abstract override val getValueOfRangeMethod: GetValueOfRangeMethod.Quantitative


        /**
         * The map keys become fields in the map's own iteration order.
         */
        data class Quantity(override val id: String, override val swatch: Swatch, override val getValueOfRangeMethod: GetValueOfRangeMethod.Quantitative.Quantity, val fieldsWithFactors: Map<String, Double>, val unit: String, val progressive: Boolean):
            Quantitative() {
            // Field keys are captured once at construction
            override val fields: List<String> = fieldsWithFactors.keys.toList()
        }

        /**
         * Unlike Quantity, Selection takes its fields list directly instead of deriving it from a
         * map.
         */
        data class Selection(override val id: String, override val fields: List<String>, override val swatch: Swatch, override val getValueOfRangeMethod: GetValueOfRangeMethod.Quantitative.Selection):
            Quantitative()

    }


}
