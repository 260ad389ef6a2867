/*
 * Result with no data, declared as an object so only one instance exists.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.Result

object ToNotifySetStartTimeFirst : Result()
