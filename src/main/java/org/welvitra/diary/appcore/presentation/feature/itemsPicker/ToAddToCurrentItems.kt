/*
 * Result telling the composer to append the item to the current list.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToAddToCurrentItems(val item: DetailItem) : Result()
