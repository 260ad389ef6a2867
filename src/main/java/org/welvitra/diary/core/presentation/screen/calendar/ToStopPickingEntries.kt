/*
 * A result with no fields, existing as a single object.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.architecture.Result

object ToStopPickingEntries : Result()
