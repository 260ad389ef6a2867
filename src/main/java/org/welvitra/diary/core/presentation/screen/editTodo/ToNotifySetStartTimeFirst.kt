/*
 * Result with no data; as a singleton object, every use is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.architecture.Result

object ToNotifySetStartTimeFirst: Result()
