/*
 * Holds a folder as an ObjectBox row in which dates, organizer labels and places are flattened
 * into plain columns, and rebuilds FolderStoringData from that row. The reverse conversion,
 * toFolderOB, lives in FolderOBKt, so changes to a column need matching changes in both
 * directions.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.FolderStoringData
import entity.EntityOB
import entity.Folder
import entity.OrganizableOB
import entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * Each organizer kind is kept as its own nullable string column. The NoTz defaults are computed
 * from the date parameter declared just before them, so passing only dateCreated still fills
 * dateCreatedNoTz, while passing null explicitly keeps it null.
 */
data class FolderOB(
        override var longId: Long = 0,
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
        override val progresses: String? = null,
        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,
        val parent: String? = null,
        val type: Int? = null
): EntityOB<Folder>, OrganizableOB<Folder> {
    override fun toStoringData(): FolderStoringData {
        val metaData = getMetaData(this)
        // places is turned back into a list of ids by OBUtils.idsFromString. A null type becomes
        // 0, so a row stored without a type reads back as type 0.
        return FolderStoringData(
                id = id,
                metaData = metaData,
                title = title,
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                parent = parent,
                type = type ?: 0
        )
    }
}
