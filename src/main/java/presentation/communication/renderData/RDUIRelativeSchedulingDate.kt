package presentation.communication.renderData

import entity.ui.UIRelativeSchedulingDate

/**
 * afterAtLeastNumberOfDay is copied unchanged in every branch. Only the theme or block is
 * converted. A new subtype needs its own branch here.
 */
fun UIRelativeSchedulingDate.toRD(): RDUIRelativeSchedulingDate = when (this) {
    is UIRelativeSchedulingDate.Exact -> RDUIRelativeSchedulingDate.Exact(afterAtLeastNumberOfDay = afterAtLeastNumberOfDay)
    is UIRelativeSchedulingDate.DateOfTheme -> RDUIRelativeSchedulingDate.DateOfTheme(
        afterAtLeastNumberOfDay = afterAtLeastNumberOfDay,
        theme = theme.toRD()
    )
    is UIRelativeSchedulingDate.DateWithBlock -> RDUIRelativeSchedulingDate.DateWithBlock(
        afterAtLeastNumberOfDay = afterAtLeastNumberOfDay,
        block = block.toRD()
    )
}
