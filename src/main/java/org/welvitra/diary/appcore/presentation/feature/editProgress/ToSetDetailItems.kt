/*
 * Result whose items the composer reduces to their ids before passing them, with itemModel, to
 * Progress.setItems.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

data class ToSetDetailItems<T : Entity>(val itemModel: EntityModel<out T>, val items: List<T>): Result()
