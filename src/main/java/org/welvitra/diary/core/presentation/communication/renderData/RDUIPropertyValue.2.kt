package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPropertyValue

/**
 * Maps each UI property value to its render-data counterpart, carrying id, title and json through
 * unchanged. The when has no else branch, so a new UIPropertyValue subtype will not compile until
 * it gets a branch here. List values are mapped element by element, so order and size are kept and
 * an empty list stays empty. Medias converts through toRDUIJIFile rather than toRD. Checkbox,
 * Text, URLs, Year and the Quantity amount pass through as they are, and a null Rating color stays
 * null.
 */
fun UIPropertyValue<*>.toRD(): RDUIPropertyValue = when (this) {
    is UIPropertyValue.Activities -> RDUIPropertyValue.Activities(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Areas -> RDUIPropertyValue.Areas(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Checkbox -> RDUIPropertyValue.Checkbox(id, title, value, json)
    is UIPropertyValue.Checklist -> RDUIPropertyValue.Checklist(id, title, allOptions.map { it.toRD() }, value.map { it.toRD() }, json)
    is UIPropertyValue.Date -> RDUIPropertyValue.Date(id, title, value.toRD(), json)
    is UIPropertyValue.LocalTime -> RDUIPropertyValue.LocalTime(id, title, value.toRD(), json)
    is UIPropertyValue.DateTime -> RDUIPropertyValue.DateTime(id, title, value.toRD(), json)
    is UIPropertyValue.Duration -> RDUIPropertyValue.Duration(id, title, value.toRD(), json)
    is UIPropertyValue.CompletableState -> RDUIPropertyValue.CompletableState(id, title, value.toRD(), json)
    is UIPropertyValue.Goals -> RDUIPropertyValue.Goals(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Medias -> RDUIPropertyValue.Medias(id, title, value.map { it.toRDUIJIFile() }, json)
    is UIPropertyValue.Attachments -> RDUIPropertyValue.Attachments(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Mentions -> RDUIPropertyValue.Mentions(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Selection<*> -> RDUIPropertyValue.Selection(id, title, options.map { it.toRD() }, value.toRD(), inputMethod.toRD(), json)
    is UIPropertyValue.Month -> RDUIPropertyValue.Month(id, title, value.toRD(), json)
    is UIPropertyValue.People -> RDUIPropertyValue.People(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Places -> RDUIPropertyValue.Places(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Projects -> RDUIPropertyValue.Projects(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Quantity -> RDUIPropertyValue.Quantity(id, title, unit.toRD(), value, inputMethod.toRD(), json)
    is UIPropertyValue.Rating -> RDUIPropertyValue.Rating(id, title, value.toRD(), useHeartShape, color?.toRD(), json)
    is UIPropertyValue.Tags -> RDUIPropertyValue.Tags(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Tasks -> RDUIPropertyValue.Tasks(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Text -> RDUIPropertyValue.Text(id, title, value, json)
    is UIPropertyValue.RichText -> RDUIPropertyValue.RichText(id, title, value.toRD(), json)
    is UIPropertyValue.URLs -> RDUIPropertyValue.URLs(id, title, value, json)
    is UIPropertyValue.Year -> RDUIPropertyValue.Year(id, title, value, json)
    is UIPropertyValue.Organizers -> RDUIPropertyValue.Organizers(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Relation -> RDUIPropertyValue.Relation(id, title, value.map { it.toRD() }, json)
}
