/*
 * Wraps an Entry in a plain class, so two events are equal only when they are the same instance,
 * whatever entry they hold.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Entry

class EntryDeleteEvent(val entry: Entry) : TimelineEvent()
