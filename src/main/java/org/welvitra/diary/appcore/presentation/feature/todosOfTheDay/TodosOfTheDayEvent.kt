package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.architecture.Event

/**
 * Base type for this screen's events. The event composer routes them by subclass.
 */
open class TodosOfTheDayEvent: Event()
