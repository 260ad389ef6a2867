/*
 * Wraps an Entry in a TimelineEvent; equal entries yield equal events.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Entry

data class DeselectEntryEvent(val entry: Entry) : TimelineEvent()
