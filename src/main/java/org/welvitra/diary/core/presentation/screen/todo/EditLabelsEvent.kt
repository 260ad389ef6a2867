package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

/**
 * Additions and removals travel together as separate lists; either may be empty.
 */
data class EditLabelsEvent(
    val labelsToAdd: List<Item<DetailItem>>,
    val labelToRemove: List<Item<DetailItem>>
): TodoEvent()
