/*
 * Result reporting that item itemId of type clazz was removed.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.ProgressesContainer

class RemoveItemSuccess(val clazz: Class<out ProgressesContainer>, val itemId: String) : Result()
