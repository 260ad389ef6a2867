package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUITrackingField {
    abstract val id: String

    abstract val title: String

    abstract val activated: Boolean

    abstract val additionalNote: String?

    abstract val medias: List<RDUIJIFile>

    abstract val attachments: List<RDUIAttachment>

    @Serializable
    data class Quantity(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val unit: RDMeasureUnit,
        val value: Double,
        val inputMethod: RDQuantityInputMethod
    ) : RDUITrackingField()

    /**
     * intensity is nullable and is not tied to value.
     */
    @Serializable
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val value: Boolean,
        val intensity: Int?
    ) : RDUITrackingField()

    /**
     * Holds exactly one RDChoiceOption as value; nothing here checks that it appears in options.
     */
    @Serializable
    data class Selection(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        // 备选项
        val options: List<RDChoiceOption>,
        val value: RDChoiceOption,
        val inputMethod: RDSelectionInputMethod
    ) : RDUITrackingField()

    /**
     * Unlike Selection, value is a list of RDChoiceValue, so it can hold zero or several entries.
     */
    @Serializable
    data class Checklist(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        // 备选项
        val options: List<RDChoiceOption>,
        val value: List<RDChoiceValue>
    ) : RDUITrackingField()

    @Serializable
    data class Text(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val value: String
    ) : RDUITrackingField()

    /**
     * Adds no fields of its own; its content is the inherited medias list.
     */
    @Serializable
    data class Medias(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
    ) : RDUITrackingField()
}
