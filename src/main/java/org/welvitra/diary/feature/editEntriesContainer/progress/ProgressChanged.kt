/*
 * Singleton result with no data that signals the progress has changed.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.Result

object ProgressChanged : Result()
