/*
 * Converts the event's moodAndFeels with toMoodAndFeels and wraps it in ToSetMood. Because of the
 * safe call, a null moodAndFeels gives ToSetMood(null).
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult
import entity.entityData.toMoodAndFeels

internal class SetMoodResultMapper private constructor() : Function<SetMoodEvent, JustResult> {
    override fun apply(it: SetMoodEvent): JustResult {
        return JustResult(ToSetMood(it.moodAndFeels?.toMoodAndFeels()))
    }

    companion object {
        val INSTANCE = SetMoodResultMapper()
    }
}
