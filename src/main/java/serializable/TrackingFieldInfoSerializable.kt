/*
 * Converts tracking field definitions to and from one flat, serializable record. The record holds
 * the union of every field kind's properties, and an integer type code picks the kind and which
 * defaultValue_* slot carries its default. toTrackingFieldInfo reads the code to build the
 * matching TrackingFieldInfo subtype. The toSerializable extension goes the other way: it writes
 * the same codes, fills only the slots its kind uses and leaves the rest at their defaults.
 * Options, input methods, choices, items and organizers pass through their own converters in each
 * direction.
 */
package serializable

import entity.support.tracker.TrackingFieldInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel

/**
 * Every property with a default value may be missing from the input and then takes that default,
 * so each kind's record only needs type, id, title and its own slots.
 */
@Serializable
data class TrackingFieldInfoSerializable(
        val type: Int,
        val id: String,
        val title: String,
        val archived: Boolean = false,
        val options: List<ChoiceOptionSerializable> = emptyList(),
        val unit: String? = null,
        val quantityInputMethod: QuantityInputMethodSerializable? = null,
        val selectionInputMethod: SelectionInputMethodSerializable? = null,
        val defaultValue_string: String? = null,
        val defaultValue_double: Double? = null,
        val defaultValue_choices: List<ChoiceValueSerializable>? = null,
        val defaultValue_boolean: Boolean? = null,
        val defaultValue_items: List<ItemSerializable>? = null,
        val organizers: List<ItemSerializable> = emptyList()
) {
    /**
     * Encodes this record through the JSON component, using the serializer that the annotation
     * generates.
     */
    fun stringify() = JSON.stringify(serializer(), this)
    /**
     * Code 1 has no branch, so it reaches the else branch like any unlisted code and throws
     * IllegalArgumentException with the code in the message. Every branch converts organizers the
     * same way.
     */
    fun toTrackingFieldInfo(): TrackingFieldInfo<*> = when (type) {
        0 -> {//text
            TrackingFieldInfo.Text (
                    id,
                    title,
                    archived,
                    defaultValue_string,
                    organizers.map { it.toItem() }
            )
        }
        // The default is read from defaultValue_string. Each option must convert to a non-null
        // value, and selectionInputMethod must be present and convert to a non-null value.
        // Otherwise a NullPointerException is thrown; for example, a type 2 record without
        // selectionInputMethod fails here.
        2 -> {//selection
            TrackingFieldInfo.Selection(
                    id,
                    title,
                    archived,
                    defaultValue_string,
                    organizers.map { it.toItem() },
                    options.map { it.toChoiceOption()!! },
                    selectionInputMethod?.toSelectionInputMethod()!!
            )
        }
        // The default is read from defaultValue_double. Both unit and quantityInputMethod are
        // required, and a missing one throws a NullPointerException.
        3 -> {//quantity
            TrackingFieldInfo.Quantity(
                    id,
                    title,
                    archived,
                    defaultValue_double,
                    organizers.map { it.toItem() },
                    unit!!,
                    quantityInputMethod?.toQuantityInputMethod()!!
            )
        }
        // A null defaultValue_choices stays null rather than becoming an empty list. Here options
        // are mapped without the non-null check that the selection branch applies.
        4 -> {//checklist
            TrackingFieldInfo.Checklist (
                    id,
                    title,
                    archived,
                    defaultValue_choices?.map { it.toChoiceValue() },
                    organizers.map { it.toItem() },
                    options.map { it.toChoiceOption() }
            )
        }
        // The default is read from defaultValue_boolean, and null means the field has no default.
        5 -> {//checkbox
            TrackingFieldInfo.Checkbox (
                    id,
                    title,
                    archived,
                    defaultValue_boolean,
                    organizers.map { it.toItem() }
            )
        }
        // Only each stored item's id is kept. The reverse direction wraps each default with
        // toItem(JIFileModel) before serializing it.
        6 -> {//medias
            TrackingFieldInfo.Medias (
                    id,
                    title,
                    archived,
                    defaultValue_items?.map { it.id },
                    organizers.map { it.toItem() }
            )
        }
        else -> throw IllegalArgumentException("TrackingFieldInfoSerializable toTrackingFieldInfo with type " +  type)
    }
}

// type codes: 0 text, 2 selection, 3 quantity, 4 checklist, 5 checkbox, 6 medias
fun TrackingFieldInfo<*>.toSerializable(): TrackingFieldInfoSerializable =
    when (this) {
        is TrackingFieldInfo.Text ->
            TrackingFieldInfoSerializable(
                type = 0,
                id = id,
                title = title,
                archived = archived,
                defaultValue_string = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Selection ->
            TrackingFieldInfoSerializable(
                type = 2,
                id = id,
                title = title,
                archived = archived,
                options = options.map { it.toSerializable() },
                selectionInputMethod = selectionInputMethod.toSerializable(),
                defaultValue_string = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Quantity ->
            TrackingFieldInfoSerializable(
                type = 3,
                id = id,
                title = title,
                archived = archived,
                unit = unit,
                quantityInputMethod = quantityInputMethod.toSerializable(),
                defaultValue_double = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Checklist ->
            TrackingFieldInfoSerializable(
                type = 4,
                id = id,
                title = title,
                archived = archived,
                options = options.map { it.toSerializable() },
                defaultValue_choices = defaultValue?.map { it.toSerializable() },
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Checkbox ->
            TrackingFieldInfoSerializable(
                type = 5,
                id = id,
                title = title,
                archived = archived,
                defaultValue_boolean = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Medias ->
            TrackingFieldInfoSerializable(
                type = 6,
                id = id,
                title = title,
                archived = archived,
                defaultValue_items = defaultValue?.map { it.toItem(JIFileModel).toSerializable() },
                organizers = organizers.map { it.toSerializable() }
            )
    }
