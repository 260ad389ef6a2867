/*
 * Singleton result with no data; one shared instance serves every use.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.Result

object ToMarkAsNotFinished: Result()
