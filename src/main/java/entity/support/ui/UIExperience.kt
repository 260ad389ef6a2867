package entity.support.ui

import entity.Area
import entity.DetailItem
import entity.Experience
import entity.support.UIItem

/**
 * Parents are typed as any Experience, not T, so they may be of another Experience subtype.
 */
abstract class UIExperience<T: Experience> constructor(
        override val entity: T,
        override val entriesCount: Int,
        val areas: List<UIItem<Area>>,
        val parents: List<UIItem<Experience>>,
        val labels: List<UIItem<DetailItem>>,
        val cover: UIPhoto?,
        val description: String,
        override val archived: Boolean
) : UIOrganizer<T>(entity, entriesCount, archived)
