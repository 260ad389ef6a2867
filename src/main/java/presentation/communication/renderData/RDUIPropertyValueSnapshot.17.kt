package presentation.communication.renderData

import entity.support.note.PropertyType
import serializable.intValue
import ui.UIPropertyValueSnapshot

/**
 * Maps each UI property snapshot to its render-data twin of the same kind. The `when` is used as
 * an expression, so it must cover every subtype and a new kind needs its own branch here. Every
 * branch copies id and title unchanged and sets idValue from the PropertyType entry of the same
 * name. The compiler does not check that pairing, so a copied branch must have its PropertyType
 * changed too, or the integer will name the wrong kind. Text, Checkbox, Year and URLs pass their
 * value through as is; the other kinds convert nested values with toRD, except Medias, which uses
 * toRDUIJIFile. List-valued kinds convert element by element with map, so order is kept and an
 * empty list stays empty. In Rating, a null color stays null because of the safe call, and
 * useHeartShape is copied unchanged. Quantity converts its unit alongside the value.
 */
fun UIPropertyValueSnapshot.toRD(): RDUIPropertyValueSnapshot = when (this) {
    is UIPropertyValueSnapshot.Text -> RDUIPropertyValueSnapshot.Text(
        id = id,
        title = title,
        idValue = PropertyType.Text.intValue,
        value = value
    )

    is UIPropertyValueSnapshot.RichText -> RDUIPropertyValueSnapshot.RichText(
        id = id,
        title = title,
        idValue = PropertyType.RichText.intValue,
        value = value.toRD(),
    )

    is UIPropertyValueSnapshot.Quantity -> RDUIPropertyValueSnapshot.Quantity(
        id = id,
        title = title,
        idValue = PropertyType.Quantity.intValue,
        value = value,
        unit = unit.toRD(),
    )

    is UIPropertyValueSnapshot.Selection -> RDUIPropertyValueSnapshot.Selection(
        id = id,
        title = title,
        idValue = PropertyType.Selection.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Checkbox -> RDUIPropertyValueSnapshot.Checkbox(
        id = id,
        title = title,
        idValue = PropertyType.Checkbox.intValue,
        value = value
    )

    is UIPropertyValueSnapshot.Checklist -> RDUIPropertyValueSnapshot.Checklist(
        id = id,
        title = title,
        idValue = PropertyType.Checklist.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Medias -> RDUIPropertyValueSnapshot.Medias(
        id = id,
        title = title,
        idValue = PropertyType.Medias.intValue,
        value = value.map { it.toRDUIJIFile() }
    )

    is UIPropertyValueSnapshot.Date -> RDUIPropertyValueSnapshot.Date(
        id = id,
        title = title,
        idValue = PropertyType.Date.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.LocalTime -> RDUIPropertyValueSnapshot.LocalTime(
        id = id,
        title = title,
        idValue = PropertyType.LocalTime.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.DateTime -> RDUIPropertyValueSnapshot.DateTime(
        id = id,
        title = title,
        idValue = PropertyType.DateTime.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Duration -> RDUIPropertyValueSnapshot.Duration(
        id = id,
        title = title,
        idValue = PropertyType.Duration.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.CompletableState -> RDUIPropertyValueSnapshot.CompletableState(
        id = id,
        title = title,
        idValue = PropertyType.CompletableState.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Rating -> RDUIPropertyValueSnapshot.Rating(
        id = id,
        title = title,
        idValue = PropertyType.Rating.intValue,
        value = value.toRD(),
        useHeartShape = useHeartShape,
        color = this.color?.toRD()
    )

    is UIPropertyValueSnapshot.Organizers -> RDUIPropertyValueSnapshot.Organizers(
        id = id,
        title = title,
        idValue = PropertyType.Organizers.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Mentions -> RDUIPropertyValueSnapshot.Mentions(
        id = id,
        title = title,
        idValue = PropertyType.Mentions.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Relation -> RDUIPropertyValueSnapshot.Relation(
        id = id,
        title = title,
        idValue = PropertyType.Relation.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Activities -> RDUIPropertyValueSnapshot.Activities(
        id = id,
        title = title,
        idValue = PropertyType.Activities.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Areas -> RDUIPropertyValueSnapshot.Areas(
        id = id,
        title = title,
        idValue = PropertyType.Areas.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Goals -> RDUIPropertyValueSnapshot.Goals(
        id = id,
        title = title,
        idValue = PropertyType.Goals.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.People -> RDUIPropertyValueSnapshot.People(
        id = id,
        title = title,
        idValue = PropertyType.People.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Places -> RDUIPropertyValueSnapshot.Places(
        id = id,
        title = title,
        idValue = PropertyType.Places.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Projects -> RDUIPropertyValueSnapshot.Projects(
        id = id,
        title = title,
        idValue = PropertyType.Projects.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Tags -> RDUIPropertyValueSnapshot.Tags(
        id = id,
        title = title,
        idValue = PropertyType.Tags.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Tasks -> RDUIPropertyValueSnapshot.Tasks(
        id = id,
        title = title,
        idValue = PropertyType.Tasks.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Year -> RDUIPropertyValueSnapshot.Year(
        id = id,
        title = title,
        idValue = PropertyType.Year.intValue,
        value = value
    )

     is UIPropertyValueSnapshot.Month -> RDUIPropertyValueSnapshot.Month(
        id = id,
        title = title,
        idValue = PropertyType.Month.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Attachments -> RDUIPropertyValueSnapshot.Attachments(
        id = id,
        title = title,
        idValue = PropertyType.Attachments.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.URLs -> RDUIPropertyValueSnapshot.URLs(
        id = id,
        title = title,
        idValue = PropertyType.URLs.intValue,
        value = value
    )

     is UIPropertyValueSnapshot.CreatedAt -> RDUIPropertyValueSnapshot.CreatedAt(
        id = id,
        title = title,
        idValue = PropertyType.CreatedAt.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.ArchivedAt -> RDUIPropertyValueSnapshot.ArchivedAt(
        id = id,
        title = title,
        idValue = PropertyType.ArchivedAt.intValue,
        value = value.toRD()
    )
}
