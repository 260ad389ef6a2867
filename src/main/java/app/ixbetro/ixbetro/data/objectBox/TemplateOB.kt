/*
 * Maps a template to ObjectBox columns and back to TemplateStoringData through toStoringData.
 * Labels and place ids are held as strings, and the body is held as both a JSON column and a
 * plain-text column. Every constructor parameter has a default, so the entity can be built with no
 * arguments.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TemplateStoringData
import entity.EntityOB
import entity.OrganizableOB
import entity.Template
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * The two NoTz defaults are computed from the dateCreated and dateLastChanged values given earlier
 * in the same call, because Kotlin evaluates default arguments in order. A longId of 0 is
 * ObjectBox's marker for a row that has not been stored yet.
 */
@Entity
data class TemplateOB(
    @Id override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    override val progresses: String? =  null,
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val places: String? = null,
    val order: Double? = null,
    val entryTitle: String? = null,
    val entryBody: String? = null,
    val entryText: String? = null
): EntityOB<Template>, OrganizableOB<Template> {

    override fun toStoringData(): TemplateStoringData {
        // Null columns turn into neutral values: a missing order becomes 0.0 and a missing
        // entryTitle becomes "". Both entryBody and entryText go to OBUtils to rebuild the body
        // items.
        return TemplateStoringData(
            id,
            getMetaData(this),
            title,
            getLabels(),
            OBUtils.idsFromString(places),
            order?.toDouble() ?: 0.0,
            entryTitle ?: "",
            OBUtils.bodyItemsFromJsonAndPlainText(entryBody, entryText)
        )
    }

}
