/*
 * Wraps an Entry in a TimelineEvent, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Entry

data class SelectEntryEvent(val entry: Entry) : TimelineEvent()
