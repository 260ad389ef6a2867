/*
 * Base type for picker events; the event composer splits them by subclass with ofType.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.Event

open class ItemsPickerEvent: Event()
