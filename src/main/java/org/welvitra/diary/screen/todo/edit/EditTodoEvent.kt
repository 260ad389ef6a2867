/*
 * Open base type that this screen's events subclass, as data classes or objects.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.Event

open class EditTodoEvent: Event()
