/*
 * Result carrying a detail-item model and its items, the same pair that
 * TemplateViewState.setDetailItems takes.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class ToSetDetailItems<T: DetailItem>(val model: EntityModel<out T>, val items: List<T>): Result()
