/*
 * Render-data form of the snapshot screen state: the whiteboard note, if any, plus loading,
 * not-found and load-error fields.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUISnapshot

data class  RDWhiteboardSnapshotState(
    val snapshot: RDUISnapshot.Note.Whiteboard?,
    val loading: Boolean,
    val notFound: Boolean,
    val loadError: String?,
): RDState()
