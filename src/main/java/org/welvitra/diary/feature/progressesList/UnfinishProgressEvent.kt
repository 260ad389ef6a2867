/*
 * Event mapped to an unfinish command carrying this progress's id.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.models.Progress

data class UnfinishProgressEvent(val progress: Progress): ProgressesListEvent()
