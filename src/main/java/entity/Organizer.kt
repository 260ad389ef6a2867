/*
 * Organizers carry a title, swatch, archive flag and attachments, plus auto-add exclusions and
 * optional view settings.
 */
package entity

import entity.support.Item
import value.OrganizerViewConfigs

interface Organizer: Entity, HasTitle, HasSwatch, Archivable, HasAttachments {
    val autoAddExclusions: List<Item<Organizer>>
    val viewConfigs: OrganizerViewConfigs?
}
