/*
 * Base for UI views of detail items, adding entry count, areas and parent items to the organizer
 * view.
 */
package entity.support.ui

import entity.Area
import entity.DetailItem
import entity.support.UIItem
import entity.Organizer
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.core.extensionFunction.model
import value.OrganizerViewConfigs

/**
 * When the entity has no view configs, the defaults for its model are used.
 */
abstract class UIDetailItem<T: DetailItem> constructor(
        override val entity: T,
        val entriesCount: Int,
        val areas: List<UIItem<Area>>,
        val parents: List<UIItem<T>>,
        override val archived: Boolean
) : UIOrganizer<T>(entity, archived, null, null, entity.autoAddExclusions, entity.viewConfigs ?: OrganizerViewConfigs.defaultValue(entity.model() as OrganizerModel<out Organizer>))
