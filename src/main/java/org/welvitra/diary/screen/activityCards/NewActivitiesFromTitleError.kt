/*
 * Error result wrapping a Throwable from creating activities by title.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.ErrorResult

class NewActivitiesFromTitleError(error: Throwable): ErrorResult(error)
