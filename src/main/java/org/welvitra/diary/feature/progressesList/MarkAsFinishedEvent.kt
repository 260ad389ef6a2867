/*
 * Event mapped to a mark-as-finished command carrying this progress's id.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.models.Progress

data class MarkAsFinishedEvent(val progress: Progress): ProgressesListEvent()
