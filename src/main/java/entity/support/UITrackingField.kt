/*
 * Models tracker fields for display as a closed, immutable set of variants. Each variant carries
 * the same id, title, activation flag, optional note, media files and attachments, plus a value
 * whose type depends on the kind of field. Every variant passes its overridden properties up to
 * the base constructor, so code holding a plain UITrackingField reads the same data. Because the
 * class is sealed, a `when` over the variants can be exhaustive.
 */
package entity.support

import entity.HasId
import entity.support.tracker.ChoiceIntensity
import entity.support.tracker.ChoiceOption
import entity.support.tracker.ChoiceValue
import entity.support.tracker.QuantityInputMethod
import entity.support.tracker.SelectionInputMethod
import entity.support.ui.UIJIFile
import ui.UIAttachment
import value.MeasureUnit

/**
 * V sets the type of `value` for each variant. HasId requires `id`, and the other shared
 * properties are open so the data-class variants can redeclare them and get equality and copy over
 * every field.
 */
sealed class UITrackingField<V> (
    override val id: String,
    open val title: String,
    open val activated: Boolean,
    open val additionalNote: String?,
    open val medias: List<UIJIFile>,
    open val value: V,
    open val attachments: List<UIAttachment>,
) : HasId {

    /**
     * `value` is the checked state. `intensity` is nullable, so a checkbox can exist without one.
     */
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
        override val value: Boolean,
        val intensity: ChoiceIntensity?,
    ) : UITrackingField<Boolean>(id, title, activated, additionalNote, medias, value, attachments)

    /**
     * `value` lists ChoiceValue entries next to the `options` offered, and nothing here checks
     * that the two match.
     */
    data class Checklist(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
        val options: List<ChoiceOption>,
        override val value: List<ChoiceValue>,
    ) : UITrackingField<List<ChoiceValue>>(id, title, activated, additionalNote, medias, value, attachments)

    // The medias themselves serve as this field's value.
    data class Medias(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
    ) : UITrackingField<List<UIJIFile>>(id, title, activated, additionalNote, medias, medias, attachments)

    /**
     * The Double `value` only makes sense together with `unit`, and `inputMethod` records how the
     * number is entered.
     */
    data class Quantity(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
        val unit: MeasureUnit,
        override val value: Double,
        val inputMethod: QuantityInputMethod,
    ) : UITrackingField<Double>(id, title, activated, additionalNote, medias, value, attachments)

    /**
     * `value` is a non-null ChoiceOption, so a Selection always holds exactly one choice, and
     * nothing checks that it is in `options`.
     */
    data class Selection(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
        val options: List<ChoiceOption>,
        override val value: ChoiceOption,
        val inputMethod: SelectionInputMethod,
    ) : UITrackingField<ChoiceOption>(id, title, activated, additionalNote,medias, value, attachments)

    /**
     * `value` is non-null, so an empty string still counts as a value.
     */
    data class Text(
        override val id: String,
        override val title: String,
        override val activated: Boolean,
        override val additionalNote: String?,
        override val medias: List<UIJIFile>,
        override val attachments: List<UIAttachment>,
        override val value: String
    ) : UITrackingField<String>(id, title, activated, additionalNote, medias, value, attachments)

}
