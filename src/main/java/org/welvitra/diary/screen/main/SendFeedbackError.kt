/*
 * `ErrorResult` subtype that hands its throwable straight to the `ErrorResult` constructor.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.ErrorResult

class SendFeedbackError(error: Throwable): ErrorResult(error)
