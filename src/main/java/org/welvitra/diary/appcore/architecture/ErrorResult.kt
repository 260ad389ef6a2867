/*
 * Result carrying a Throwable, which the base updateState passes to handleError.
 */
package org.welvitra.diary.appcore.architecture

open class ErrorResult(val error: Throwable) : Result()
