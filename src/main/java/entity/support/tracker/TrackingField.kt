package entity.support.tracker

import entity.HasId
import value.Attachment

/**
 * V is the type of value for each field kind. Subclasses override every property so that
 * data-class equals, copy and hashCode cover them.
 */
sealed class TrackingField<V>(
    override val id: String,
    open val activated: Boolean,
    open val additionalNote: String?,
    open val medias: List<String>,
    open val value: V,
    open val attachments: List<Attachment>
) : HasId {

    /**
     * Only this kind carries intensity, which may be null. It is not part of the shared base
     * properties.
     */
    data class Checkbox(
        override val id: String,
        override val value: Boolean,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>,
        val intensity: ChoiceIntensity?
    ) : TrackingField<Boolean>(id, activated, additionalNote, medias, value, attachments)

    data class Checklist(
        override val id: String,
        override val value: List<ChoiceValue>,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>
    ) : TrackingField<List<ChoiceValue>>(id, activated, additionalNote, medias, value, attachments)

    /**
     * Has no value parameter: medias is passed as value too, so value and medias are always the
     * same list.
     */
    data class Medias(
        override val id: String,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>
    ) : TrackingField<List<String>>(id, activated, additionalNote, medias, medias, attachments)

    data class Quantity(
        override val id: String,
        override val value: Double,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>
    ) : TrackingField<Double>(id, activated, additionalNote, medias, value, attachments)

    /**
     * Shares the String value type with Text, so only the subclass tells the two apart.
     */
    data class Selection(
        override val id: String,
        override val value: String,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>
    ) : TrackingField<String>(id, activated, additionalNote, medias, value, attachments)

    data class Text(
        override val id: String,
        override val value: String,
        override val activated: Boolean,
        override val additionalNote: String? = null,
        override val medias: List<String>,
        override val attachments: List<Attachment>,
    ) : TrackingField<String>(id, activated, additionalNote, medias, value, attachments)
}
