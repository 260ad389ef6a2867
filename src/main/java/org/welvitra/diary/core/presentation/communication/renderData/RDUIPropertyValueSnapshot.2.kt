package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.note.PropertyType
import serializable.getIntValue
import ui.UIPropertyValueSnapshot

/**
 * Maps each UI property snapshot to its render-data counterpart. The when has no else branch and
 * is used as an expression, so adding a UIPropertyValueSnapshot subtype stops this from compiling
 * until a branch is added. Each branch keeps the rule of passing id and title through unchanged
 * and taking the type code from the PropertyType of the same name as the variant. Copying a branch
 * without renaming that PropertyType would tag the value with another kind's code. Text, Checkbox,
 * URLs and Year hand over value as is; the rest convert it. List values are mapped element by
 * element in order, so an empty list yields an empty list. Medias elements go through toRDUIJIFile
 * rather than toRD. A null Rating color stays null.
 */
fun UIPropertyValueSnapshot.toRD(): RDUIPropertyValueSnapshot = when (this) {
    is UIPropertyValueSnapshot.Text -> RDUIPropertyValueSnapshot.Text(id, title, PropertyType.Text.getIntValue(), value)
    is UIPropertyValueSnapshot.RichText -> RDUIPropertyValueSnapshot.RichText(id, title, PropertyType.RichText.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Quantity -> RDUIPropertyValueSnapshot.Quantity(id, title, PropertyType.Quantity.getIntValue(), value, unit.toRD())
    is UIPropertyValueSnapshot.Selection -> RDUIPropertyValueSnapshot.Selection(id, title, PropertyType.Selection.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Checkbox -> RDUIPropertyValueSnapshot.Checkbox(id, title, PropertyType.Checkbox.getIntValue(), value)
    is UIPropertyValueSnapshot.Checklist -> RDUIPropertyValueSnapshot.Checklist(id, title, PropertyType.Checklist.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Medias -> RDUIPropertyValueSnapshot.Medias(id, title, PropertyType.Medias.getIntValue(), value.map { it.toRDUIJIFile() })
    is UIPropertyValueSnapshot.Attachments -> RDUIPropertyValueSnapshot.Attachments(id, title, PropertyType.Attachments.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Date -> RDUIPropertyValueSnapshot.Date(id, title, PropertyType.Date.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.LocalTime -> RDUIPropertyValueSnapshot.LocalTime(id, title, PropertyType.LocalTime.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.DateTime -> RDUIPropertyValueSnapshot.DateTime(id, title, PropertyType.DateTime.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Duration -> RDUIPropertyValueSnapshot.Duration(id, title, PropertyType.Duration.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.CompletableState -> RDUIPropertyValueSnapshot.CompletableState(id, title, PropertyType.CompletableState.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Rating -> RDUIPropertyValueSnapshot.Rating(id, title, PropertyType.Rating.getIntValue(), value.toRD(), useHeartShape, color?.toRD())
    is UIPropertyValueSnapshot.Organizers -> RDUIPropertyValueSnapshot.Organizers(id, title, PropertyType.Organizers.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Mentions -> RDUIPropertyValueSnapshot.Mentions(id, title, PropertyType.Mentions.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Relation -> RDUIPropertyValueSnapshot.Relation(id, title, PropertyType.Relation.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Activities -> RDUIPropertyValueSnapshot.Activities(id, title, PropertyType.Activities.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Areas -> RDUIPropertyValueSnapshot.Areas(id, title, PropertyType.Areas.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Goals -> RDUIPropertyValueSnapshot.Goals(id, title, PropertyType.Goals.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.People -> RDUIPropertyValueSnapshot.People(id, title, PropertyType.People.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Places -> RDUIPropertyValueSnapshot.Places(id, title, PropertyType.Places.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Projects -> RDUIPropertyValueSnapshot.Projects(id, title, PropertyType.Projects.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Tags -> RDUIPropertyValueSnapshot.Tags(id, title, PropertyType.Tags.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.Tasks -> RDUIPropertyValueSnapshot.Tasks(id, title, PropertyType.Tasks.getIntValue(), value.map { it.toRD() })
    is UIPropertyValueSnapshot.URLs -> RDUIPropertyValueSnapshot.URLs(id, title, PropertyType.URLs.getIntValue(), value)
    is UIPropertyValueSnapshot.ArchivedAt -> RDUIPropertyValueSnapshot.ArchivedAt(id, title, PropertyType.ArchivedAt.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.CreatedAt -> RDUIPropertyValueSnapshot.CreatedAt(id, title, PropertyType.CreatedAt.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Month -> RDUIPropertyValueSnapshot.Month(id, title, PropertyType.Month.getIntValue(), value.toRD())
    is UIPropertyValueSnapshot.Year -> RDUIPropertyValueSnapshot.Year(id, title, PropertyType.Year.getIntValue(), value)
}
