package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.architecture.Event

/**
 * Open so each event of this screen can subclass it as the coordinator's event type.
 */
open class TodosOfRangeEvent: Event()
