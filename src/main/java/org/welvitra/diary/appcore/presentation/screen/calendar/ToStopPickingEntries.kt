/*
 * Stateless calendar result signalling that picking entries stops.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.Result

object ToStopPickingEntries: Result()
