/*
 * Error result for a failed removal that keeps the item's type and id with the cause.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.screen.base.ProgressesContainer

class RemoveItemFail(val clazz: Class<out ProgressesContainer>, val itemId: String, throwable: Throwable) : ErrorResult(throwable)
