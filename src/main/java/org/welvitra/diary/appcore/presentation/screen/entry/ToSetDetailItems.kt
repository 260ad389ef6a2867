/*
 * Result pairing an EntityModel, covariant in T, with the list of detail items of type T to set.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class ToSetDetailItems<T: DetailItem>(val model: EntityModel<out T>, val items: List<T>)
    : Result()
