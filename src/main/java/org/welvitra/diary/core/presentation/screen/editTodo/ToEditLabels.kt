/*
 * Result that carries two lists of wrapped detail items, one to add and one to remove.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(val toAdd: List<Item<DetailItem>>, val toRemove: List<Item<DetailItem>>): Result()
