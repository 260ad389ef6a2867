/*
 * Converts a UI scheduling date into its render-data variant. Nested dates, items and targets go
 * through their own toRD calls, and day counts are copied unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UISchedulingDate

/**
 * The when has no else branch, so it compiles only while every UISchedulingDate subtype is mapped.
 * Or recurses into each nested date, and a null Backlog target stays null.
 */
fun UISchedulingDate.toRD(): RDUISchedulingDate = when (this) {
    is UISchedulingDate.Exact -> RDUISchedulingDate.Exact(
        date = date.toRD()
    )

    is UISchedulingDate.DayOfTheme -> RDUISchedulingDate.DayOfTheme(
        theme = theme.toRD(),
        after = after.toRD()
    )

    is UISchedulingDate.DayWithBlock -> RDUISchedulingDate.DayWithBlock(
        block = block.toRD(),
        after = after.toRD()
    )

    is UISchedulingDate.Backlog -> RDUISchedulingDate.Backlog(
        target = target?.toRD()
    )

    is UISchedulingDate.DaysAfterLastStart -> RDUISchedulingDate.DaysAfterLastStart(
        after = after.toRD(),
        days = days
    )

    is UISchedulingDate.DaysAfterLastEnd -> RDUISchedulingDate.DaysAfterLastEnd(
        after = after.toRD(),
        days = days
    )

    is UISchedulingDate.DaysSinceStart -> RDUISchedulingDate.DaysSinceStart(
        after = after.toRD(),
        days = days
    )

    is UISchedulingDate.Or -> RDUISchedulingDate.Or(dates = dates.map { it.toRD() })
}
