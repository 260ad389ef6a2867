/*
 * Calendar result with no data, declared as a single shared object.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.Result

object HasTodos: Result()
