/*
 * Models a label as a sealed choice between two variants sharing the Descriptor fields. Global
 * labels refer to areas and other labels by id strings and refuse to list their own id among those
 * labels. Private labels hang off a PrivateLabelsContainer, carry companion organizers and an
 * order through Orderable, and never exclude anything from auto-adding.
 */
package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

/**
 * Only the nested Global and Private can call this private constructor, and both pass every
 * argument, so the defaults for id and title are not used by them.
 */
sealed class Label private constructor(
        override val id: String = "empty",
        override val metaData: EntityMetaData,
        override val title: String = "",
        override val swatch: Swatch?,
        override val archived: Boolean,
        override val viewConfigs: OrganizerViewConfigs?
) : Descriptor {

    /**
     * Delegates straight to the Descriptor default.
     */
    override val allOrganizers: List<Item<Organizer>> get() = super.allOrganizers

    data class Global(
            override val id: String,
            override val metaData: EntityMetaData,
            override val title: String,
            val areas: List<String>,
            val labels: List<String>,
            override val autoAddExclusions: List<Item<Organizer>>,
            override val viewConfigs: OrganizerViewConfigs?,
            override val archived: Boolean,
            override val swatch: Swatch?,
            override val attachments: List<Attachment>
    ) : Label(id, metaData, title, swatch, archived, viewConfigs) {
        /**
         * Runs on every construction, copy() included, so for id "a" and labels ["a"] it throws
         * IllegalArgumentException.
         */
        init {
            if (labels.contains(id))
                throw IllegalArgumentException("Labels can't have itself as parent")
        }
    }

    data class Private(
            override val id: String,
            override val metaData: EntityMetaData,
            override val title: String,
            override val swatch: Swatch,
            override val archived: Boolean,
            override val order: Double,
            override val attachments: List<Attachment>,
            override val viewConfigs: OrganizerViewConfigs?,
            val parent: Item<PrivateLabelsContainer>,
            val companions: List<Item<Organizer>>
    ) : Label(id, metaData, title, swatch, archived, viewConfigs), Orderable {
        /**
         * Always an empty list for private labels.
         */
        override val autoAddExclusions: List<Item<Organizer>> get() = emptyList()
    }

}
