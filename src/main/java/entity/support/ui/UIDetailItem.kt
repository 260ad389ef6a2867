package entity.support.ui

import entity.Area
import entity.DetailItem
import entity.support.UIItem

/**
 * Parents use the same type T, so a detail item's parents are the same kind.
 */
abstract class UIDetailItem<T: DetailItem> constructor(
        override val entity: T,
        override val entriesCount: Int,
        val areas: List<UIItem<Area>>,
        val parents: List<UIItem<T>>,
        override val archived: Boolean
) : UIOrganizer<T>(entity, entriesCount, archived)
