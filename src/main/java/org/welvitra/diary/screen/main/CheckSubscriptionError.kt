/*
 * Error result wrapping the throwable from a failed subscription check.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.ErrorResult

class CheckSubscriptionError(error: Throwable) : ErrorResult(error)
