package org.welvitra.diary.screen.todo.view

/**
 * Carries the new title exactly as given; no trimming or empty check is done here.
 */
data class RenameEvent(val newTitle: String): TodoEvent()
