/*
 * Result subtype wrapping a DetailItem, the same payload type that GotDataEvent carries.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToUpdateData(val data: DetailItem) : Result()
