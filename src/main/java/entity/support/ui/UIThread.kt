/*
 * Read-only UI snapshot of a thread that pairs the entity with its areas, parents and descriptors
 * resolved into UI items, plus cover, description and order.
 */
package entity.support.ui

import entity.Area
import entity.Descriptor
import entity.Organizer
import entity.Journey as Thread
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * Only entity, archived, quickAccesses, attachments, autoAddExclusions and viewConfigs are passed
 * to UIOrganizer, and the thread-specific fields are held only here; areas become UIItem values
 * here, while ThreadEntityData keeps them as plain strings.
 */
sealed class UIThread<T: Thread>(override val entity: T,
                                 val areas: List<UIItem<Area>>,
                                 val parents: List<UIItem<Thread>>,
                                 val descriptors: List<UIItem<Descriptor>>,
                                 val cover: UIJIFile,
                                 val description: String,
                                 val order: Double,
                                 override val archived: Boolean,
                                 override val quickAccesses: List<UIEmbedding.QuickAccess>,
                                 override val attachments: List<UIAttachment>,
                                 override val autoAddExclusions: List<Item<Organizer>>,
                                 override val viewConfigs: OrganizerViewConfigs
): UIOrganizer<T>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs) {

}
