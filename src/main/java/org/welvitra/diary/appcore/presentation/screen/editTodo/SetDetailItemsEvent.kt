/*
 * Event that sets the detail items of one entity model to the given list.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent(val model: EntityModel<DetailItem>, val items: List<DetailItem>): EditTodoEvent()
