package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize with a type discriminator holding their qualified class name, so renaming
 * or moving one changes the encoded form.
 */
@Serializable
sealed class RDUIPropertyValue {
    abstract val id: String
    abstract val title: String
    abstract val json: String

    @Serializable
    data class Projects(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ) : RDUIPropertyValue()

    @Serializable
    data class Quantity(
        override val id: String,
        override val title: String,
        val unit: RDMeasureUnit,
        val value: Double,
        val inputMethod: RDQuantityInputMethod,
        override val json: String
    ) : RDUIPropertyValue()

}
