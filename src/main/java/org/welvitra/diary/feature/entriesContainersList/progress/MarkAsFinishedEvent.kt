/*
 * Event carrying the Progress to be marked finished in the list.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import org.welvitra.diary.models.Progress

data class MarkAsFinishedEvent(val progress: Progress): ProgressesListEvent()
