/*
 * EditTodoEvent that pairs an entity model of any DetailItem subtype with a list of DetailItems.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent(val model: EntityModel<out DetailItem>, val items: List<DetailItem>) : EditTodoEvent()
