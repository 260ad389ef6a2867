package org.welvitra.diary.base.architecture

/**
 * BaseResultComposer hands error to the view state's handleError.
 */
open class ErrorResult(val error: Throwable) : Result()
