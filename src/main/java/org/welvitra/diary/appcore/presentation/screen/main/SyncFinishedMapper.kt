/*
 * Maps a SyncFinishedEvent to a JustResult wrapping SyncFinished with the event's syncDetail, so
 * each sync completion is reported whatever the scheduling branch does.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

object SyncFinishedMapper: Function<SyncFinishedEvent, JustResult> {
    override fun apply(t: SyncFinishedEvent): JustResult {
        return t.toSyncFinishedResult()
    }

    private fun SyncFinishedEvent.toSyncFinishedResult(): JustResult {
        return JustResult(SyncFinished(syncDetail))
    }
}
