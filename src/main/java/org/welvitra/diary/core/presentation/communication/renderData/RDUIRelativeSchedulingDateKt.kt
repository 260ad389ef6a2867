/*
 * Converts UI relative scheduling dates into render data, and the JvmName annotation fixes the
 * name of the Java class that holds the extension function.
 */
@file:JvmName("RDUIRelativeSchedulingDateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIRelativeSchedulingDate

fun UIRelativeSchedulingDate.toRD(): RDUIRelativeSchedulingDate {
    // Maps each UI variant to the render variant of the same name, copying the day count unchanged
    // and converting theme or block through their own toRD.
    return when(this) {
        is UIRelativeSchedulingDate.Exact -> RDUIRelativeSchedulingDate.Exact(afterAtLeastNumberOfDay)
        is UIRelativeSchedulingDate.DateOfTheme -> RDUIRelativeSchedulingDate.DateOfTheme(afterAtLeastNumberOfDay, theme.toRD())
        is UIRelativeSchedulingDate.DateWithBlock -> RDUIRelativeSchedulingDate.DateWithBlock(afterAtLeastNumberOfDay, block.toRD())
    }
}
