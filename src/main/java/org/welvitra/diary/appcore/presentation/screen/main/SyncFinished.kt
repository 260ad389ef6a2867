/*
 * Result carrying a SyncDetail, which MainResultComposer turns into a sync-success state or a
 * photo-sync problem state.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.operation.SyncDetail

data class SyncFinished(val syncDetail: SyncDetail) : Result()
