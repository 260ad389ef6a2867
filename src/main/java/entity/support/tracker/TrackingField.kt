/*
 * Models one tracked field entry as a sealed set of variants, each with an id, activation flag,
 * optional note, media references, attachments and a typed value. describeValue turns an entry
 * into a short display string, using a TrackingFieldInfo and a list of measure units to resolve
 * option titles and units. removeMediasAndAttachments returns a copy with both lists emptied. Both
 * functions switch exhaustively over the sealed variants, so a new variant needs a branch in each.
 */
package entity.support.tracker

import entity.HasId
import value.Attachment
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.extensionFunction.substringSafe
import utils.getOfIdOrNull
import utils.mapToStringJoinByComma
import value.MeasureUnit
import kotlin.math.roundToLong

sealed class TrackingField<V>(
    override val id: String,
    open val activated: Boolean,
    open val additionalNote: String?,
    open val medias: List<String>,
    open val value: V,
    open val attachments: List<Attachment>
) : HasId {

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
     * Medias has no separate value: its medias list is passed as the value, so value and medias
     * are always the same list.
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

fun <V> TrackingField<V>.describeValue(info: TrackingFieldInfo<*>?, units: List<MeasureUnit>): String = when(this) {
    is TrackingField.Text -> if (value.length > 40) {
        value.substringSafe(40) + "..."
    } else {
        value
    }
    is TrackingField.Selection -> {
        // The stored value is an option id, resolved only when info is the Selection variant; null
        // info, another info variant or an unknown id all give "Error".
        val option = ((info as? TrackingFieldInfo.Selection)?.options?.getOfIdOrNull(value))?.title
        option ?: "Error"
    }
    is TrackingField.Quantity -> {
        // The unit id comes from the info and is looked up in units; any missing link along the
        // way falls through to "Error".
        val unit = ((info as? TrackingFieldInfo.Quantity)?.unit?.let { units.getOfIdOrNull(it) })
        // Example: 3.14159 becomes 314.159, rounds to 314 and prints as 3.14 followed by the
        // unit's briefName; a whole value such as 5.0 prints as 5.0.
        if (unit != null) {
            // rounded to two decimal places
            val t = (value * 100.0).roundToLong() / 100.0
            "$t ${unit.briefName}"
        } else {
            "Error"
        }
    }
    is TrackingField.Checkbox -> {
        // One of two symbols is picked from the boolean value, and an intensity, if present, is
        // appended as its value out of 5.
        val symbol = if (value == true) "\u2611" else "\u2610"
        intensity.let { i ->
            if (i == null) symbol else symbol + " (${i.value}/5)"
        }
    }
    is TrackingField.Checklist -> {
        // Each chosen id is resolved against the info's options; choices whose id is not found are
        // dropped silently rather than causing "Error", which appears only when info is not the
        // Checklist variant.
        val choiceOptions = (info as? TrackingFieldInfo.Checklist)?.options?.let { options ->
            value.mapNotNull { choice ->
                options.getOfIdOrNull(choice.id)?.let { it to choice.intensity }
            }.mapToStringJoinByComma { (option, intensity) ->
                if (intensity == null) option.title else "${option.title} (${intensity.value}/5)"
            }
        }
        choiceOptions ?: "Error"
    }
    is TrackingField.Medias -> if (medias.isEmpty()) {
        DI.strings.empty_
    } else {
        DI.strings.photos_count(medias.size)
    }
}

/**
 * The result is TrackingField<*> because each branch copies its own variant; id, value, activation
 * and note are kept.
 */
fun <V> TrackingField<V>.removeMediasAndAttachments(): TrackingField<*> {
    return when(this) {
        is TrackingField.Checkbox -> copy(medias = emptyList(), attachments = emptyList())
        is TrackingField.Checklist -> copy(medias = emptyList(), attachments = emptyList())
        is TrackingField.Medias -> copy(medias = emptyList(), attachments = emptyList())
        is TrackingField.Quantity -> copy(medias = emptyList(), attachments = emptyList())
        is TrackingField.Selection -> copy(medias = emptyList(), attachments = emptyList())
        is TrackingField.Text -> copy(medias = emptyList(), attachments = emptyList())
    }
}
