/*
 * Area is an Organizer entity with a title, sort order, optional swatch, archive flag, attachments
 * and optional view configs. Only id and title have defaults.
 */
package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

data class Area(
        override val id: String = "empty",
        override val metaData: EntityMetaData,
        override val title: String = "",
        override val order: Double,
        override val swatch: Swatch?,
        override val archived: Boolean,
        override val attachments: List<Attachment>,
        override val viewConfigs: OrganizerViewConfigs?
) : Entity, Organizer, Orderable,
        PrivateLabelsContainer {

    /**
     * A getter builds a new empty list on every read, so an Area never reports any auto-add
     * exclusions.
     */
    override val autoAddExclusions: List<Item<Organizer>> get() = listOf()
}
