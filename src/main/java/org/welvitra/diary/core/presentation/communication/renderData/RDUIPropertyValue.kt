package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so a when over these values can be exhaustive without an else branch, and adding a
 * subtype breaks every such when until it handles the new case. Each subtype redeclares id, title
 * and json as constructor properties, so the data-class equals, hashCode and copy cover them along
 * with the payload. Two values with the same payload but a different json string are therefore
 * unequal.
 */
sealed class RDUIPropertyValue(open val id: String, open val title: String, open val json: String) {
    /**
     * Activities, Areas, Goals, Mentions, Organizers, People, Places, Projects, Relation, Tags and
     * Tasks all hold a List<RDUIItem.Valid>. Only the subtype tells them apart, so matching on the
     * payload type alone cannot separate them.
     */
    data class Activities(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Areas(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Attachments(override val id: String, override val title: String, val value: List<RDUIAttachment>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Checkbox(override val id: String, override val title: String, val value: Boolean, override val json: String): RDUIPropertyValue(id, title, json)
    /**
     * allOptions and value are separate lists of the same type, and an empty value list is
     * representable.
     */
    data class Checklist(override val id: String, override val title: String, val allOptions: List<RDChoiceOption>, val value: List<RDChoiceOption>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class CompletableState(override val id: String, override val title: String, val value: RDCompletableItemState, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Date(override val id: String, override val title: String, val value: RDDateTimeDate, override val json: String) : RDUIPropertyValue(id, title, json)
    data class DateTime(override val id: String, override val title: String, val value: RDDateTime, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Duration(override val id: String, override val title: String, val value: RDTimeSpan, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Goals(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class LocalTime(override val id: String, override val title: String, val value: RDLocalTime, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Medias(override val id: String, override val title: String, val value: List<RDUIJIFile>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Mentions(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Month(override val id: String, override val title: String, val value: RDDateTimeMonth, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Organizers(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class People(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Places(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Projects(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Quantity(override val id: String, override val title: String, val unit: RDMeasureUnit, val value: Double, val inputMethod: RDQuantityInputMethod, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * color is the only nullable field in any subtype, so code reading it must handle null.
     */
    data class Rating(override val id: String, override val title: String, val value: RDRating, val useHeartShape: Boolean, val color: RDColor?, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Relation(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class RichText(override val id: String, override val title: String, val value: RDUIRichContent, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * value is non-null, so a Selection always carries exactly one option. Unlike Checklist, it
     * cannot represent nothing chosen.
     */
    data class Selection(override val id: String, override val title: String, val options: List<RDChoiceOption>, val value: RDChoiceOption, val inputMethod: RDSelectionInputMethod, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Tags(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Tasks(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Text(override val id: String, override val title: String, val value: String, override val json: String) : RDUIPropertyValue(id, title, json)
    data class URLs(override val id: String, override val title: String, val value: List<String>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Year(override val id: String, override val title: String, val value: Int, override val json: String) : RDUIPropertyValue(id, title, json)
}
