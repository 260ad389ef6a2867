/*
 * Open base class for every event in this feature.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Event

open class SetMoodEvent : Event()
