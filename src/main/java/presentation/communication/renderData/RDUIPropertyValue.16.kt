package presentation.communication.renderData

import entity.Entity
import entity.support.UIItem
import entity.support.ui.UIPropertyValue

/**
 * Maps a property value to the render-data subtype of the same kind, so each UIPropertyValue
 * subtype has exactly one RD counterpart. List values keep their order and length.
 */
fun UIPropertyValue<*>.toRD(): RDUIPropertyValue {

    // Shared by the entity-list branches, Activities through Tasks. The Entity bound lets one
    // helper serve each of those item types. The items are typed UIItem.Valid, so only valid items
    // reach this point. An empty list yields an empty list.
    fun <T : Entity> List<UIItem.Valid<T>>.toRDUIItems() = map {
        it.toRD()
    }

    return when (this) {
        is UIPropertyValue.CompletableState -> RDUIPropertyValue.CompletableState(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Medias -> RDUIPropertyValue.Medias(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRDUIJIFile() },
            json = this.json
        )
        is UIPropertyValue.Checklist -> RDUIPropertyValue.Checklist(
            id = this.id,
            title = this.title,
            allOptions = allOptions.map { it.toRD() },
            value = value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Date -> RDUIPropertyValue.Date(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.DateTime -> RDUIPropertyValue.DateTime(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Activities -> RDUIPropertyValue.Activities(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Areas -> RDUIPropertyValue.Areas(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Goals -> RDUIPropertyValue.Goals(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.People -> RDUIPropertyValue.People(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Places -> RDUIPropertyValue.Places(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Projects -> RDUIPropertyValue.Projects(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Tags -> RDUIPropertyValue.Tags(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Tasks -> RDUIPropertyValue.Tasks(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Checkbox -> RDUIPropertyValue.Checkbox(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.LocalTime -> RDUIPropertyValue.LocalTime(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Duration -> RDUIPropertyValue.Duration(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Rating -> RDUIPropertyValue.Rating(
            this.id,
            this.title,
            this.value.toRD(),
            this.useHeartShape,
            this.color?.toRD(),
            this.json
        )
        is UIPropertyValue.Organizers -> RDUIPropertyValue.Organizers(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Mentions -> RDUIPropertyValue.Mentions(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Relation -> RDUIPropertyValue.Relation(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.RichText -> RDUIPropertyValue.RichText(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Text -> RDUIPropertyValue.Text(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.Attachments -> RDUIPropertyValue.Attachments(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Selection -> RDUIPropertyValue.Selection(
            this.id,
            this.title,
            this.options.map { it.toRD() },
            this.value.toRD(),
            this.inputMethod.toRD(),
            this.json
        )
        is UIPropertyValue.Quantity -> RDUIPropertyValue.Quantity(
            this.id,
            this.title,
            this.unit.toRD(),
            this.value.toDouble(),
            this.inputMethod.toRD(),
            this.json
        )
        is UIPropertyValue.URLs -> RDUIPropertyValue.URLs(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.Month -> RDUIPropertyValue.Month(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Year -> RDUIPropertyValue.Year(
            id = this.id,
            title = this.title,
            value = this.value.toInt(),
            json = this.json
        )
    }
}
