/*
 * Defines a serializable render-data copy of tracking fields and the mapping that builds it from
 * the domain UITrackingField. The sealed base holds the properties every field kind shares, and
 * each subclass adds the value data for its kind. toRD picks the subclass that matches the runtime
 * type of the domain field. It copies the plain values and sends each nested media, attachment,
 * option, unit and input method through its own mapper, so the result holds only RD types.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.UITrackingField

/**
 * kotlinx.serialization encodes a sealed hierarchy polymorphically, writing a class discriminator
 * so decoding can rebuild the right subclass, which is why each subclass below is also marked
 * Serializable.
 */
@Serializable
sealed class RDUITrackingField {
    abstract val id: String

    abstract val title: String

    abstract val activated: Boolean

    /**
     * Nullable; toRD passes a missing note through as null rather than substituting text.
     */
    abstract val additionalNote: String?

    abstract val medias: List<RDUIJIFile>

    /**
     * Built with map, so the order and count of the domain attachments are kept and an empty list
     * stays empty.
     */
    abstract val attachments: List<RDUIAttachment>

    /**
     * The numeric value is a Double whose meaning depends on unit, and both unit and inputMethod
     * are converted to their RD forms by toRD.
     */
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
     * intensity holds the unwrapped value of the domain intensity; toRD uses a safe call, so a
     * field without intensity gives null here.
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
     * The chosen value is a single option stored apart from options, and toRD converts the two
     * independently.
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
     * Unlike Selection, the chosen value is a list and uses RDChoiceValue, a different type from
     * the options.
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
     * Carries no value of its own; its content is only the inherited medias and attachments.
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

/**
 * For example, a domain Checkbox with two medias and no intensity becomes
 * RDUITrackingField.Checkbox with two RDUIJIFile entries in the same order and intensity null.
 */
fun UITrackingField<*>.toRD(): RDUITrackingField = when (this) {
    is UITrackingField.Checkbox -> RDUITrackingField.Checkbox(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        value = value,
        intensity = intensity?.value
    )
    is UITrackingField.Checklist -> RDUITrackingField.Checklist(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        options = options.map { it.toRD() },
        value = value.map { it.toRD() }
    )
    is UITrackingField.Medias -> RDUITrackingField.Medias(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() }
    )
    is UITrackingField.Quantity -> RDUITrackingField.Quantity(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        unit = unit.toRD(),
        value = value,
        inputMethod = inputMethod.toRD()
    )
    is UITrackingField.Selection -> RDUITrackingField.Selection(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        options = options.map { it.toRD() },
        value = value.toRD(),
        inputMethod = inputMethod.toRD()
    )
    is UITrackingField.Text -> RDUITrackingField.Text(
        id = id,
        title = title,
        activated = activated,
        additionalNote = additionalNote,
        medias = medias.map { it.toRDUIJIFile() },
        attachments = attachments.map { it.toRD() },
        value = value
    )
}
