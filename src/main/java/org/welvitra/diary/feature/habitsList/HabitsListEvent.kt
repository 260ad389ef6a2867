/*
 * Open base type for the events the habit list screen fires.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.appcore.architecture.Event

open class HabitsListEvent: Event()
