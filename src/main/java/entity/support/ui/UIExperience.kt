/*
 * Base for UI views of experiences, adding entry count, areas, parent experiences, labels, an
 * optional cover and a description to the organizer view.
 */
package entity.support.ui

import entity.Area
import entity.DetailItem
import entity.Experience
import entity.support.UIItem
import entity.Organizer
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.core.extensionFunction.model
import value.OrganizerViewConfigs

/**
 * Parents are typed as Experience, not T; missing view configs fall back to the model's defaults.
 */
abstract class UIExperience<T: Experience> constructor(
        override val entity: T,
        val entriesCount: Int,
        val areas: List<UIItem<Area>>,
        val parents: List<UIItem<Experience>>,
        val labels: List<UIItem<DetailItem>>,
        val cover: UIPhoto?,
        val description: String,
        override val archived: Boolean
) : UIOrganizer<T>(entity, archived, null, null, entity.autoAddExclusions, entity.viewConfigs ?: OrganizerViewConfigs.defaultValue(entity.model() as OrganizerModel<out Organizer>))
