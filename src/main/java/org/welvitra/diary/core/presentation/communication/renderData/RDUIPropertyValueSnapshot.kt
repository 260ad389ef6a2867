package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed so that a `when` over the subclasses can be exhaustive. Adding a subclass makes every
 * exhaustive `when` fail to compile until it handles the new case. The subclass alone fixes the
 * shape of `value`, and nothing here checks that `type` agrees with it.
 */
sealed class RDUIPropertyValueSnapshot(
    open val id: String,
    open val title: String,
    open val type: Int
) {
    /**
     * Each subclass redeclares id, title and type in its own primary constructor. Data classes
     * build equals, hashCode, copy and toString only from primary-constructor properties, so this
     * keeps those three fields in the generated methods.
     */
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Boolean
    ): RDUIPropertyValueSnapshot(id, title, type)

    /**
     * color is the only nullable field in this hierarchy.
     */
    data class Rating(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Relation and the entity-list kinds below carry identical fields. Generated equals also
     * requires the same class, so a Places and a Tasks with equal fields are still unequal.
     */
    data class Relation(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Holds exactly one option and never null. Checklist holds any number of options, and its list
     * may be empty.
     */
    data class Selection(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDChoiceOption
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Checklist(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDChoiceOption>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class URLs(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<String>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Attachments(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDAttachmentSnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Medias(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDUIJIFile>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Text(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: String
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class RichText(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDUIRichContent
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Date(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeDate
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class LocalTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDLocalTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class DateTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Duration(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDTimeSpan
    ) : RDUIPropertyValueSnapshot(id, title, type)
    
    /**
     * Generated equals compares a Double property with Double.compare, so NaN equals NaN and 0.0
     * differs from -0.0. No range is enforced, and the unit is kept apart from the number.
     */
    data class Quantity(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Double,
        val unit: RDMeasureUnit
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class CompletableState(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDCompletableItemState
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Places(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Tasks(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Goals(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Activities(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Areas(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class People(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Mentions(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Tags(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Projects(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Month(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeMonth
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * A bare Int with no range check.
     */
    data class Year(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Int
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class Organizers(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Same payload type as DateTime and ArchivedAt; only the subclass tells these times apart.
     */
    data class CreatedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    data class ArchivedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)
}
