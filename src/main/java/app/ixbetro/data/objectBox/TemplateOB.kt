/*
 * Maps a template's stored form onto a flat row type for ObjectBox and back. Dates appear both as
 * plain millis and as a no-time-zone copy, and organizer lists, places and the entry body are kept
 * as strings. toStoringData rebuilds a TemplateStoringData from those columns, turning absent
 * values into defaults so callers receive non-null fields.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TemplateStoringData

import entity.EntityOB
import entity.OrganizableOB
import entity.Template
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils

/**
 * Default arguments are evaluated in order, so dateCreatedNoTz and dateLastChangedNoTz default to
 * values derived from dateCreated and dateLastChanged; a row built with only dateCreated = 5000
 * gets dateCreatedNoTz = 5000.toNoTzMillis().
 */
data class TemplateOB(
        override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz:Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged:Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_:Int? = 0,
        override val encryption:Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        override val progresses: String? = null,
        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,
        val order: Double? = null,
        val type: Int? = null,
        val entryTitle: String? = null,
        val entryBody: String? = null,
        val entryText:String? = null,
        val elementsJson:String? = null
): EntityOB<Template>, OrganizableOB<Template> {

    /**
     * Null columns become defaults here: order becomes 0.0, entryTitle becomes an empty string,
     * and type goes through fromIntValueOrDefault. The body is rebuilt from both the JSON column
     * and the plain-text column.
     */
    override fun toStoringData(): TemplateStoringData {
        return TemplateStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                order = order?:0.0,
                type = TemplateType.fromIntValueOrDefault(type),
                entryTitle = entryTitle?:"",
                entryBody = OBUtils.bodyItemsFromJsonAndPlainText(entryBody, entryText),
                elementsJson = elementsJson
        )
    }
}
