/*
 * Result pairing detail items with an entity model, with the same fields and out-projected type
 * parameter as SetDetailItemsEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class ToSetDetailItems<T : DetailItem>(val model: EntityModel<out T>, val items: List<T>): Result()
