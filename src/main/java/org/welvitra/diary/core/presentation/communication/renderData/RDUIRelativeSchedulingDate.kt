/*
 * Describes a relative scheduling date as a minimum number of days. The base property is open so
 * that each data-class variant overrides it and includes it in equals and copy.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIRelativeSchedulingDate (
        open val afterAtLeastNumberOfDay: Int
) {
    data class Exact(
            override val afterAtLeastNumberOfDay: Int,
    ) : RDUIRelativeSchedulingDate(afterAtLeastNumberOfDay)
    /**
     * Pairs the day count with a theme item; DateWithBlock does the same with a block item.
     */
    data class DateOfTheme(
            override val afterAtLeastNumberOfDay: Int,
            val theme: RDUIItem
    ) : RDUIRelativeSchedulingDate(afterAtLeastNumberOfDay)
    data class DateWithBlock(
            override val afterAtLeastNumberOfDay: Int,
            val block: RDUIItem
    ) : RDUIRelativeSchedulingDate(afterAtLeastNumberOfDay)
}
