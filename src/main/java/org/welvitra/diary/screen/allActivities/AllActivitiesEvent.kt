/*
 * Open base type for this screen's events, so specific events can subclass it.
 */
package org.welvitra.diary.screen.allActivities

import org.welvitra.diary.base.architecture.Event

open class AllActivitiesEvent : Event()
