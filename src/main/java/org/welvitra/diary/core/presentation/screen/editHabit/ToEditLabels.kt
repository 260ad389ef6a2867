/*
 * Result that groups two lists of DetailItem entries, one to add and one to remove, so a single
 * result can describe both changes.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(
    val toAdd: List<Item<DetailItem>>,
    val toRemove: List<Item<DetailItem>>
): Result()
