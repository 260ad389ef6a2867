/*
 * Result data class wrapping one DetailItem, the same shape addToCurrentItems accepts.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToAddToCurrentItems(val item: DetailItem): Result()
