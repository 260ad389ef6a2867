/*
 * Progresses-list event carrying the one Progress it acts on, compared by value.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import org.welvitra.diary.models.Progress

data class UnFinishProgressEvent(val progress: Progress): ProgressesListEvent()
