/*
 * Result with no data, declared as an object, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Result

object ToMarkAsNotFinished : Result()
