/*
 * Payload-free singleton event; every use refers to one shared object.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

object DoneEditingAndSaveEvent : EditTodoEvent()
