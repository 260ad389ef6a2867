/*
 * Error result wrapping the throwable raised while creating activities from titles.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.ErrorResult

class NewActivitiesFromTitleError(error: Throwable): ErrorResult(error)
