/*
 * A result with no data, kept as one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.architecture.Result

object ToStartPickingEntries : Result()
