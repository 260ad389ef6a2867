/*
 * A Result carrying one DateTimeMonth, compared by value as a data class.
 */
package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.time.DateTimeMonth

data class ToUpdateMonth(val month: DateTimeMonth): Result()
