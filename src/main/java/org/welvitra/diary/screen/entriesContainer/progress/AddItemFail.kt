/*
 * Error result keeping the container class and item id beside the failure.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.screen.base.ProgressesContainer

class AddItemFail(val clazz: Class<out ProgressesContainer>, val itemId: String, error: Throwable): ErrorResult(error)
