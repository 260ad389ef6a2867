/*
 * Serializable render-data form of a mention, either an entity item or a view of a date or
 * statistics range.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIMention {

    @Serializable
    data class Entity(
            val item: RDUIItem
    ) : RDUIMention()

    @Serializable
    sealed class View : RDUIMention() {
        @Serializable
        data class Date(val date: RDDateTimeDate) : View()

        /**
         * Only the Bounded variant of RDStatisticsRange is accepted here.
         */
        @Serializable
        data class Statistics(val range: RDStatisticsRange.Bounded) : View()
    }
}
