package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
/**
 * See [RDDateRange] and [RDCalendarRange]
 *
 */
sealed class RDStatisticsRange {

    abstract val jsonString : String
    @Serializable
    data class AllTime(
        override val jsonString: String
        ):RDStatisticsRange()

    /**
     * Bounded groups the variants that carry a range; AllTime has none, so match on Bounded to get
     * one.
     */
    @Serializable
    sealed class Bounded:RDStatisticsRange(){
        @Serializable
        data class Custom(
            val range: RDDateRange,
            override val jsonString: String
        ):Bounded()

        @Serializable
        data class Calendar(
            val range: RDCalendarRange,
            override val jsonString: String
        ):Bounded()
    }
}
