/*
 * Payload-free singleton Result, so every emission is the same instance.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.Result

object TodoUpdated: Result()
