/*
 * Base type for all picker events, routed by class through ofType filters.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Event

open class PhotoPickerEvent : Event()
