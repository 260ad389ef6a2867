/*
 * Edit-screen event carrying two label lists, one to add, one to remove.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>) : EditTodoEvent()
