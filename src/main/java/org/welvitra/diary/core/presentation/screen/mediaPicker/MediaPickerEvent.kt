package org.welvitra.diary.core.presentation.screen.mediaPicker

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed, so a `when` over picker events can be checked for exhaustiveness.
 */
sealed class MediaPickerEvent: Event()
