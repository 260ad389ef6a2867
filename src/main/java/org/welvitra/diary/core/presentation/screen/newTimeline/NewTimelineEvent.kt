/*
 * Sealed root of the timeline screen's events, so the composer's when can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import org.welvitra.diary.core.component.architecture.Event

sealed class NewTimelineEvent : Event()
