package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.architecture.Event

/**
 * Open base for every event this screen's composer routes by type.
 */
open class HabitEvent: Event()
