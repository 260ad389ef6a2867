package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.entity.DetailItem

/**
 * Additions and removals travel together in one event; either list may be empty.
 */
data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>): EditTodoEvent()
