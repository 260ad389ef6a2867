/*
 * Result object signaling that creating activities from titles succeeded.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.Result

object NewActivitiesFromTitlesSuccess: Result()
