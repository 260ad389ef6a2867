/*
 * A person is an organizer with areas, labels, contact emails and an optional avatar.
 */
package entity

import entity.support.ContactEmail
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

/**
 * The id defaults to the literal "empty". Metadata, areas, labels, exclusions, view configs,
 * swatch, emails, archived and attachments have no defaults and must be passed.
 */
data class Person(
        override val id: String = "empty",
        override val metaData: EntityMetaData,
        override val title: String = "",
        override val favorite: Boolean = false,
        override val description: String = "",
        val areas: List<String>,
        val labels: List<String>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val swatch: Swatch?,
        val avatar: String? = null,
        val emails: List<ContactEmail>,
        override val archived: Boolean,
        override val attachments: List<Attachment>
): Descriptor, HasFavorite, HasDescription, ContainMedia {

    /**
     * Delegates to Descriptor's own implementation.
     */
    override val allOrganizers: List<Item<Organizer>>
        get() = super<Descriptor>.allOrganizers

    /**
     * Only the avatar counts as media, so no avatar gives an empty list.
     */
    override val medias: List<String>
        get() = listOfNotNull(avatar)

    /**
     * If several emails are flagged primary, the first one in the list wins. The result is null
     * when none is flagged.
     */
    val primaryEmail: ContactEmail?
        get() = emails.find { it.primary }

}
