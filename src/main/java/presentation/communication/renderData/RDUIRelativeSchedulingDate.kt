/*
 * Converts a UI relative scheduling date into a serializable render-data mirror. The extension
 * function maps each UI variant to its same-named subclass, copying the day offset and converting
 * any theme or block through its own toRD.
 */
package presentation.communication.renderData

import entity.ui.UIRelativeSchedulingDate
import kotlinx.serialization.Serializable

/**
 * The when has no else branch, so a new UI variant won't compile until a matching branch is added
 * here.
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

/**
 * Serializing through the sealed parent encodes subclasses polymorphically, which needs each
 * subclass annotated too.
 */
@Serializable
sealed class RDUIRelativeSchedulingDate {
    /**
     * Day offset shared by every variant, copied unchanged from the UI value.
     */
    abstract val afterAtLeastNumberOfDay: Int

    @Serializable
    data class DateOfTheme(
        override val afterAtLeastNumberOfDay: Int,
        val theme: RDUIItem,
    ): RDUIRelativeSchedulingDate()

    @Serializable
    data class DateWithBlock(
        override val afterAtLeastNumberOfDay: Int,
        val block: RDUIItem,
    ): RDUIRelativeSchedulingDate()

    @Serializable
    data class Exact(
        override val afterAtLeastNumberOfDay: Int,
    ): RDUIRelativeSchedulingDate()
}
