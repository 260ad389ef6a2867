/*
 * Holds the ObjectBox row for a Template and turns it back into the domain entity. Labels are
 * stored as one nullable string column per kind (progresses, places, tags, categories, people,
 * activities). The entry body is kept both as JSON in entryBody and as plain text in entryText.
 * toEntity hands both to OBUtils when it rebuilds the template.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.OrganizableOB
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils

/**
 * Every parameter has a default. dateCreatedNoTz and dateLastChangedNoTz default to values derived
 * from the date passed earlier in the same call. For example, TemplateOB(dateCreated = x) gets
 * dateCreatedNoTz = x.toNoTzMillis().
 */
data class TemplateOB(
        override var longId: Long = 0L,
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0L,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,

        override var title: String = "",
        override var encryption: Boolean = false,

        override var containers: String = "",

        override var progresses: String? = null,
        override var places: String? = null,
        override var tags: String? = null,
        override var categories: String? = null,
        override var people: String? = null,
        override var activities: String? = null,

        var entryTitle: String = "",
        var entryText: String = "",
        val entryBody: String? = null

) : OrganizableOB<Template> {

    /**
     * Rebuilds the Template. Metadata is read back from this row's fields through getMetaData.
     */
    override fun toEntity(): Template {
        // The body list comes from OBUtils combining the entryBody JSON, which may be null, with
        // the entryText plain text.
        return Template(id, getMetaData(this),
                title, labels, places, entryTitle, OBUtils.bodyItemsFromJsonAndPlainText(entryBody, entryText))
    }
}
