/*
 * Defines a result that carries a single DetailItem.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotItem(val item: DetailItem): Result()
