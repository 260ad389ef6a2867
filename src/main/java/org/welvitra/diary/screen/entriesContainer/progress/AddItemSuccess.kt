/*
 * Result carrying the container class and item id, with no error.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.ProgressesContainer

class AddItemSuccess(val clazz: Class<out ProgressesContainer>, val itemId: String): Result()
