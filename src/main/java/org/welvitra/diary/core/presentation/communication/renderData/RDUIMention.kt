/*
 * Models a mention as either a wrapped item or a view.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIMention {
    data class Entity(val item: RDUIItem): RDUIMention()
    /**
     * A view is either a single date or a statistics range.
     */
    sealed class View: RDUIMention() {
        data class Date(val date: RDDateTimeDate): View()
        /**
         * Only bounded ranges can appear here.
         */
        data class Statistics(val range: RDStatisticsRange.Bounded): View()
    }
}
