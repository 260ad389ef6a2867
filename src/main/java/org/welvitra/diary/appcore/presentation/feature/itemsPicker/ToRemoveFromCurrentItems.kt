/*
 * Result telling the composer to remove the item from the current list.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToRemoveFromCurrentItems(val item: DetailItem) : Result()
