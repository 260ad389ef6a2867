/*
 * Maps a NotifyDataMigratingEvent to a JustResult holding ToNotifyDataMigrating. The event's
 * contents are ignored, so every event wraps the same ToNotifyDataMigrating. It is applied after a
 * filter that checks whether a sync is in progress.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

object NotifyDataMigratingMapper: Function<NotifyDataMigratingEvent, JustResult> {
    override fun apply(t: NotifyDataMigratingEvent): JustResult {
        return t.toNotifyDataMigratingResult()
    }

    private fun NotifyDataMigratingEvent.toNotifyDataMigratingResult(): JustResult {
        return JustResult(ToNotifyDataMigrating)
    }
}
