/*
 * A data-free singleton Result, so every success signal is this one shared instance.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.Result

object NewActivitiesFromTitlesSuccess: Result()
