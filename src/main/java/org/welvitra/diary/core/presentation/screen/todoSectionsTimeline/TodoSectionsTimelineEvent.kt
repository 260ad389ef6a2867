/*
 * Root type for events the timeline coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.core.component.architecture.Event

sealed class TodoSectionsTimelineEvent : Event()
