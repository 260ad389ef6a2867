/*
 * A Result wrapping a DetailItem, with equality by value as a data class.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToUpdateData(val data: DetailItem): Result()
