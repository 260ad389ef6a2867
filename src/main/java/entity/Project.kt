/*
 * Holds a project as a Journey: display fields, links to other organizers, KPIs, and a start date
 * with an optional end date, plus three derived values for organizers, end state and media.
 */
package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs

/**
 * Parameters without defaults, such as parents, kpis and dateStarted, must be passed at
 * construction.
 */
data class Project(
    override val id: String = "empty",
    override val metaData: EntityMetaData,
    override val title: String = "",
    override val cover: String? = null,
    override val swatch: Swatch? = null,
    override val description: String = "",
    override val order: Double = 0.0,
    override val archived: Boolean = false,
    override val areas: List<String> = ArrayList(),
    override val parents: List<Item<Journey>>,
    override val descriptors: List<Item<Descriptor>>,
    override val attachments: List<Attachment>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs?,
    val kpis: List<CompletableItemKPIInfo>,
    val dateStarted: DateTimeDate,
    val dateEnded: DateTimeDate?
): Journey {
    /**
     * Returns Journey's default implementation unchanged.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super<Journey>.allOrganizers
    }

    /**
     * Any non-null dateEnded marks the project ended.
     */
    fun isEnd(): Boolean {
        return dateEnded != null
    }

    /**
     * A null cover gives an empty list, otherwise a one-element list.
     */
    override val medias: List<String> get() {
        return listOfNotNull(cover)
    }
}
