/*
 * Event that the event composer turns into a delete command for this progress's id.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.models.Progress

data class DeleteEvent(val progress: Progress): ProgressesListEvent()
