/*
 * Wraps a Throwable as an ErrorResult, handing it unchanged to the base class.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.ErrorResult

class NewActivitiesFromTitleError(error: Throwable): ErrorResult(error)
