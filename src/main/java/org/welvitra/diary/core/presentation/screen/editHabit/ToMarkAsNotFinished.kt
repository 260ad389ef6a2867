/*
 * Result with no data, declared as an object so only one shared instance exists.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.core.component.architecture.Result

object ToMarkAsNotFinished: Result()
