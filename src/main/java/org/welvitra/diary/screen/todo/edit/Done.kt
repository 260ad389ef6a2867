/*
 * Declares Done, a single shared Result instance carrying no data.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.Result

object Done: Result()
