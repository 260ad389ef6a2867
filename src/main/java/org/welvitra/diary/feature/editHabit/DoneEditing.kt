/*
 * Singleton Result that EditHabitResultComposer maps to the view state's doneEditing().
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.Result

object DoneEditing: Result()
