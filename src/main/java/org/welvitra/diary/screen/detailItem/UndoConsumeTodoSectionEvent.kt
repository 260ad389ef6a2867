/*
 * Event asking the detail-item screen to undo consuming the given to-do section.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.entity.TodoSection

data class UndoConsumeTodoSectionEvent(val todoSection: TodoSection) : DetailItemEvent()
