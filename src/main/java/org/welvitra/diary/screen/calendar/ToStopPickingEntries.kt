/*
 * Singleton calendar result that carries no data beyond its type.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.Result

object ToStopPickingEntries: Result()
