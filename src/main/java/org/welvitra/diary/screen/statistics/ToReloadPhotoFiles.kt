/*
 * Result telling StatisticsResultComposer to set the photo reload flag.
 */
package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.architecture.Result

object ToReloadPhotoFiles : Result()
