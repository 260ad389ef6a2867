/*
 * Defines a flat, sealed set of render-data tracking fields, one subtype per kind of
 * UITrackingField, and the toRD extension that builds them. Each subtype overrides the six shared
 * properties and hands them to the sealed base constructor, then adds its kind-specific value. The
 * toRD function picks the subtype by runtime type, copies the plain values and converts nested
 * media, attachments, options, units and input methods through their own mapping functions, so the
 * result holds no source-model types.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackingField

/**
 * The shared properties are open and overridden in each data class so they sit in that class's
 * primary constructor, which makes equals, hashCode, copy and toString include them and not only
 * the kind-specific values.
 */
sealed class RDUITrackingField(
    open val id: String,
    open val title: String,
    open val activated: Boolean,
    open val additionalNote: String?,
    open val medias: List<RDUIJIFile>,
    open val attachments: List<RDUIAttachment>,


) {
    /**
     * The intensity is null when the source field has no intensity, because toRD reads it with a
     * safe call.
     */
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val value: Boolean,
        val intensity: Int?
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)

    /**
     * Adds no value of its own; its content is the shared medias list.
     */
    data class Medias(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)

    /**
     * The value is a raw Double, read together with unit; the input method is kept as converted
     * data.
     */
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
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)

    /**
     * Holds both the full options list and the chosen option; nothing here checks that the chosen
     * option appears in the list.
     */
    data class Selection(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val options: List<RDChoiceOption>,
        val value: RDChoiceOption,
        val inputMethod: RDSelectionInputMethod
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)

    /**
     * The chosen values use RDChoiceValue, a different type from the options list, so a checked
     * entry is not an RDChoiceOption.
     */
    data class Checklist(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
        val options: List<RDChoiceOption>,
        val value: List<RDChoiceValue>
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)

    /**
     * The value is copied unchanged from the source text field.
     */
    data class Text(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<RDUIJIFile>,
        override val attachments: List<RDUIAttachment>,
         val value: String
    ): RDUITrackingField(id, title, activated, additionalNote, medias, attachments)
}

/**
 * Each branch maps medias with toRDUIJIFile and attachments with toRD, keeping list order and
 * size. Because this when is used as an expression with no else branch, it compiles only while
 * every UITrackingField subtype has a branch here, so a new kind needs both a new
 * RDUITrackingField subclass and a new branch.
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
