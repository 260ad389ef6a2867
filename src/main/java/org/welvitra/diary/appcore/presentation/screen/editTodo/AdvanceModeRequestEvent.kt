/*
 * Payload-free singleton event, so every request shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

object AdvanceModeRequestEvent: EditTodoEvent()
