package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.Event

/**
 * Open so each picker event subclasses it and can be routed with ofType.
 */
open class ItemsPickerEvent: Event()
