/*
 * Open base class that the timeline feature's events extend.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.architecture.Event

open class TodoSectionsTimelineEvent: Event()
