/*
 * Singleton Result, not an event, carrying no payload at all.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Result

object DoneEditing: Result()
