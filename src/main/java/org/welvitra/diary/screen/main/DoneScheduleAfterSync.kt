/*
 * Singleton result that extends the base Result directly, not a main-screen result type.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

object DoneScheduleAfterSync : Result()
