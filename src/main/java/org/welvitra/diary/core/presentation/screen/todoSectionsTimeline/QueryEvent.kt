/*
 * Query event with no data; being an object, it is one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

object QueryEvent : TodoSectionsTimelineEvent()
