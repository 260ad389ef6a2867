/*
 * Payload-free edit event declared as an object, so every firing shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

object AdvanceModeRequestEvent : EditTodoEvent()
