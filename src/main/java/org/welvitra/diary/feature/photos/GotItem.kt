/*
 * Result wrapping one DetailItem, for delivery through the architecture's result stream.
 */
package org.welvitra.diary.feature.photos

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotItem(val item: DetailItem): Result()
