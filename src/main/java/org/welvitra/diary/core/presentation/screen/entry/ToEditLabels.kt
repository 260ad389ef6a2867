/*
 * Result holding two separate lists of detail-item labels, one to add and one to remove, compared
 * by value.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(
        val toAdd: List<Item<DetailItem>>,
        val toRemove: List<Item<DetailItem>>
) : Result()
