/*
 * Singleton object event with no data, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

object QueryEvent: TodoSectionsTimelineEvent()
