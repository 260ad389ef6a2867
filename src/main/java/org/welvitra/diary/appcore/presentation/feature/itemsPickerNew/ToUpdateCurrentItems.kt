/*
 * Result data class carrying a full DetailItem list, the shape updateCurrent accepts.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToUpdateCurrentItems(val currentItems: List<DetailItem>): Result()
