/*
 * Converts a stored tracking field into its UI form, taking the title and, for some kinds,
 * options, unit or input method from the field's definition. Media ids and attachments are
 * resolved through the repositories before branching on the field's kind. Failed lookups become
 * error placeholders, but a definition of the wrong kind throws.
 */
package entity.support

import entity.support.tracker.ChoiceOption
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.ui.toUIJIFile
import org.welvitra.diary.core.data.Repositories
import ui.toUI
import utils.getOfIdOrNull
import value.MeasureUnit

suspend fun <V> TrackingField<V>.toUI(info: TrackingFieldInfo<*>, units: List<MeasureUnit>, repositories: Repositories): UITrackingField<*> {
    // Ids whose file is not found are dropped, so this list can be shorter than the stored one.
    val medias = medias.mapNotNull { repositories.jiFiles.getItem(it)?.toUIJIFile(repositories) }
    val attachments = attachments.toUI(repositories)
    return when (this) {
        is TrackingField.Checkbox -> UITrackingField.Checkbox(id, info.title, activated, additionalNote, medias, attachments, value, intensity)
        is TrackingField.Checklist -> {
            // Unchecked cast: a definition of another kind throws ClassCastException here.
            info as TrackingFieldInfo.Checklist
            UITrackingField.Checklist(id, info.title, activated, additionalNote, medias, attachments, info.options.toList(), value)
        }
        is TrackingField.Medias -> {
            UITrackingField.Medias(id, info.title, activated, additionalNote, this.medias.mapNotNull { repositories.jiFiles.getItem(it)?.toUIJIFile(repositories) }, attachments)
        }
        is TrackingField.Quantity -> {
            if (info !is TrackingFieldInfo.Quantity) {
                throw IllegalArgumentException("TrackingField.toUI, info is not of type Quantity. Info: ${info.id}")
            }
            // An unknown unit id falls back to the error unit rather than failing.
            UITrackingField.Quantity(id, info.title, activated, additionalNote, medias, attachments, units.getOfIdOrNull(info.unit) ?: MeasureUnit.error(), value, info.quantityInputMethod)
        }
        is TrackingField.Selection -> {
            info as TrackingFieldInfo.Selection
            // A value matching no option is shown as the error choice.
            UITrackingField.Selection(id, info.title, activated, additionalNote, medias, attachments, info.options.toList(), info.options.getOfIdOrNull(value) ?: ChoiceOption.error(), info.selectionInputMethod)
        }
        is TrackingField.Text -> UITrackingField.Text(id, info.title, activated, additionalNote, medias, attachments, value)
    }
}
