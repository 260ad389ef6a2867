package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded with their fully qualified name as the type discriminator, so renaming or
 * moving one changes the JSON.
 */
@Serializable
sealed class RDUIPropertyValue {
    abstract val id: String
    abstract val title: String
    abstract val json: String

    @Serializable
    data class RichText(
        override val id: String,
        override val title: String,
        val value: RDUIRichContent,
        override val json: String,
    ) : RDUIPropertyValue()

    @Serializable
    data class Selection(
        override val id: String,
        override val title: String,
        val options: List<RDChoiceOption>,
        val value: RDChoiceOption,
        val inputMethod: RDSelectionInputMethod,
        override val json: String,
    ) : RDUIPropertyValue()
}
