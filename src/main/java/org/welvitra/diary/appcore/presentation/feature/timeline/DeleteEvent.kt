/*
 * Wraps a Note in a TimelineEvent; events holding equal notes compare equal.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class DeleteEvent(val note: Note) : TimelineEvent()
