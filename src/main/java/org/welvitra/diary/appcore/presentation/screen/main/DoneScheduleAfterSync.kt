/*
 * Singleton Result in the main-screen package that carries no data of its own.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

object DoneScheduleAfterSync: Result()
