package entity.support.ui

import entity.Area
import entity.Label
import entity.Organizer
import entity.Person
import entity.support.ContactEmail
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * UI form of a Person. The overridden fields are passed on to UIDescriptor, so the shared
 * descriptor state and these properties always hold the same values.
 */
data class UIPerson(
        override val entity: Person,
        val avatar: UIJIFile?,
        val areas: List<UIItem.Valid<Area>>,
        val tags: List<UIItem.Valid<Label>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        val emails: List<ContactEmail>,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs
) : UIDescriptor<Person>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)
