package org.welvitra.diary.core.component.architecture

/**
 * Open so that specific failures can subclass it and still expose the error.
 */
open class ErrorResult(override val error: Throwable): ErrorResultInterface
