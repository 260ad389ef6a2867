package presentation.communication.renderData

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import entity.support.note.PropertyType
import serializable.intValue
import ui.UIPropertyValueSnapshot

@RDAnnotation
@Serializable
@RDAnnotationSnapshot(RDUIRecurringPropertyValue::class)
@RDAnnotationSnapshot(RDUINonRecurringPropertyValue::class)
sealed class RDUIPropertyValueSnapshot {
    /**
     * Every variant overrides these as constructor properties, so they are serialized alongside
     * its own value.
     */
    /**
     * Shared fields are readable without checking which subclass holds the value.
     * Every variant overrides these three, so callers can read them without checking which
     * subclass they hold.
     */
    abstract val id: String
    abstract val title: String
    /**
     * Stored as a plain number; the decoded variant is chosen by the serializer's class
     * discriminator, not by this value.
     */
    abstract val type: Int

    @Serializable
    data class Activities(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()


    @Serializable
    data class ArchivedAt(
        override val id : String,
        override val title : String,
        override val type : Int,
        val value : RDDateTime
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Areas(
        override val id : String,
        override val title : String,
        override val type : Int,
        val value : List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()

    /**
     * Serializable snapshot of a UI property value. Each variant carries the shared
     * id, title and type together with its own typed value.
     */

    /**
     * Snapshot of a property holding a list of attachments.
     */
    @Serializable
    data class Attachments(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDAttachmentSnapshot>
    ) : RDUIPropertyValueSnapshot()

    /**
     * Snapshot of a checkbox property.
     */
    @Serializable
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Boolean
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Checklist(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDChoiceOption>
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class CompletableState(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDCompletableItemState
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class CreatedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ): RDUIPropertyValueSnapshot()

    @Serializable
    data class Date(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeDate
    ): RDUIPropertyValueSnapshot()

    @Serializable
    data class DateTime(
        override val id: String,
        override val title: String,
        override val type: Int,

        val value: RDDateTime,
    ): RDUIPropertyValueSnapshot()

    @Serializable
    data class Duration(
        override val id: String,
        override val title: String,
        override val type: Int,

        val value: RDTimeSpan,
    ): RDUIPropertyValueSnapshot()

    /**
     * Empty companion lets extension functions be called on the type name.
     * The empty companion lets extension functions be declared on
     * RDUIPropertyValueSnapshot.Companion.
     */
    companion object

    /**
     * Subclasses serialize under their qualified class names, so renaming or moving one changes the
     * encoded form.
     */

    @Serializable
    data class Goals(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class LocalTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDLocalTime,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Medias(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDUIJIFile>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Mentions(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Month(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeMonth
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Organizers(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()

    /**
     * Each subclass is encoded with its qualified name as discriminator, so renaming or moving one
     * changes encoded output.
     */

    @Serializable
    data class People(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Places(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Quantity(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Double,
        val unit: RDMeasureUnit
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Projects(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()

    // This file shows part of the class RDUIPropertyValueSnapshot, the serializable base of the render
    // property value types, and its nested Rating subtype. The rest of the class is in other parts.
    // Members used here, declared in other parts:
    //   abstract val id: String
    //   abstract val title: String
    //   abstract val type: Int

    @Serializable
    data class Rating(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?,
    ) : RDUIPropertyValueSnapshot()

    // Snapshot of a UI property value. Every subtype holds the shared id, title and type
    // plus its own value.

    @Serializable
    data class RichText(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDUIRichContent,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Nothing here stops the value list from being empty.
     */
    @Serializable
    data class Relation(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Selection(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDChoiceOption,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Tags(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Sealed, so kotlinx.serialization encodes each case polymorphically and decodes back to the exact
     * subclass.
     */

    @Serializable
    data class Text(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: String,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Unlike Text, this case's value is a list of entity snapshots.
     */
    @Serializable
    data class Tasks(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    // This file shows part of the RDUIPropertyValueSnapshot class: its nested snapshot
    // variants, URLs and Year, which carry an id, a title, a type and a value.
    // Members declared in other parts and used here:
    //   abstract val id: String
    //   abstract val title: String
    //   abstract val type: Int

    /**
     * Renaming this class changes its default serial name, which kotlinx.serialization writes to
     * identify the subclass in encoded data.
     */
    @Serializable
    data class Year(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Int,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Nothing here rejects an empty list or duplicate entries.
     */
    @Serializable
    data class URLs(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<String>,
    ) : RDUIPropertyValueSnapshot()
}

/**
 * Maps each UI property snapshot to its render-data twin of the same kind. The `when` is used as
 * an expression, so it must cover every subtype and a new kind needs its own branch here. Every
 * branch copies id and title unchanged and sets type from the PropertyType entry of the same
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
        type = PropertyType.Text.intValue,
        value = value
    )

    is UIPropertyValueSnapshot.RichText -> RDUIPropertyValueSnapshot.RichText(
        id = id,
        title = title,
        type = PropertyType.RichText.intValue,
        value = value.toRD(),
    )

    is UIPropertyValueSnapshot.Quantity -> RDUIPropertyValueSnapshot.Quantity(
        id = id,
        title = title,
        type = PropertyType.Quantity.intValue,
        value = value,
        unit = unit.toRD(),
    )

    is UIPropertyValueSnapshot.Selection -> RDUIPropertyValueSnapshot.Selection(
        id = id,
        title = title,
        type = PropertyType.Selection.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Checkbox -> RDUIPropertyValueSnapshot.Checkbox(
        id = id,
        title = title,
        type = PropertyType.Checkbox.intValue,
        value = value
    )

    is UIPropertyValueSnapshot.Checklist -> RDUIPropertyValueSnapshot.Checklist(
        id = id,
        title = title,
        type = PropertyType.Checklist.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Medias -> RDUIPropertyValueSnapshot.Medias(
        id = id,
        title = title,
        type = PropertyType.Medias.intValue,
        value = value.map { it.toRDUIJIFile() }
    )

    is UIPropertyValueSnapshot.Date -> RDUIPropertyValueSnapshot.Date(
        id = id,
        title = title,
        type = PropertyType.Date.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.LocalTime -> RDUIPropertyValueSnapshot.LocalTime(
        id = id,
        title = title,
        type = PropertyType.LocalTime.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.DateTime -> RDUIPropertyValueSnapshot.DateTime(
        id = id,
        title = title,
        type = PropertyType.DateTime.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Duration -> RDUIPropertyValueSnapshot.Duration(
        id = id,
        title = title,
        type = PropertyType.Duration.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.CompletableState -> RDUIPropertyValueSnapshot.CompletableState(
        id = id,
        title = title,
        type = PropertyType.CompletableState.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Rating -> RDUIPropertyValueSnapshot.Rating(
        id = id,
        title = title,
        type = PropertyType.Rating.intValue,
        value = value.toRD(),
        useHeartShape = useHeartShape,
        color = this.color?.toRD()
    )

    is UIPropertyValueSnapshot.Organizers -> RDUIPropertyValueSnapshot.Organizers(
        id = id,
        title = title,
        type = PropertyType.Organizers.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Mentions -> RDUIPropertyValueSnapshot.Mentions(
        id = id,
        title = title,
        type = PropertyType.Mentions.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Relation -> RDUIPropertyValueSnapshot.Relation(
        id = id,
        title = title,
        type = PropertyType.Relation.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Activities -> RDUIPropertyValueSnapshot.Activities(
        id = id,
        title = title,
        type = PropertyType.Activities.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Areas -> RDUIPropertyValueSnapshot.Areas(
        id = id,
        title = title,
        type = PropertyType.Areas.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Goals -> RDUIPropertyValueSnapshot.Goals(
        id = id,
        title = title,
        type = PropertyType.Goals.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.People -> RDUIPropertyValueSnapshot.People(
        id = id,
        title = title,
        type = PropertyType.People.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Places -> RDUIPropertyValueSnapshot.Places(
        id = id,
        title = title,
        type = PropertyType.Places.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.Projects -> RDUIPropertyValueSnapshot.Projects(
        id = id,
        title = title,
        type = PropertyType.Projects.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Tags -> RDUIPropertyValueSnapshot.Tags(
        id = id,
        title = title,
        type = PropertyType.Tags.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Tasks -> RDUIPropertyValueSnapshot.Tasks(
        id = id,
        title = title,
        type = PropertyType.Tasks.intValue,
        value = value.map { it.toRD() }
    )

    is UIPropertyValueSnapshot.Year -> RDUIPropertyValueSnapshot.Year(
        id = id,
        title = title,
        type = PropertyType.Year.intValue,
        value = value
    )

     is UIPropertyValueSnapshot.Month -> RDUIPropertyValueSnapshot.Month(
        id = id,
        title = title,
        type = PropertyType.Month.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.Attachments -> RDUIPropertyValueSnapshot.Attachments(
        id = id,
        title = title,
        type = PropertyType.Attachments.intValue,
        value = value.map { it.toRD() }
    )

     is UIPropertyValueSnapshot.URLs -> RDUIPropertyValueSnapshot.URLs(
        id = id,
        title = title,
        type = PropertyType.URLs.intValue,
        value = value
    )

     is UIPropertyValueSnapshot.CreatedAt -> RDUIPropertyValueSnapshot.CreatedAt(
        id = id,
        title = title,
        type = PropertyType.CreatedAt.intValue,
        value = value.toRD()
    )

    is UIPropertyValueSnapshot.ArchivedAt -> RDUIPropertyValueSnapshot.ArchivedAt(
        id = id,
        title = title,
        type = PropertyType.ArchivedAt.intValue,
        value = value.toRD()
    )
}
