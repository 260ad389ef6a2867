package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so encoded forms carry a type discriminator naming the subclass.
 */
@Serializable
sealed class RDUIRelativeSchedulingDate {
    /**
     * Every variant carries this offset, so callers can read it without checking the subtype.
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
