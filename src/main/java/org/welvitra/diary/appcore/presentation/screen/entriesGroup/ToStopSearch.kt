/*
 * Singleton Result with no data, from the architecture package's Result hierarchy.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.Result

object ToStopSearch: Result()
