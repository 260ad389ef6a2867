/*
 * A stateless singleton AppEvent, so every use shares one instance.
 */
package org.welvitra.diary.android

object ScheduleFinished : AppEvent()
