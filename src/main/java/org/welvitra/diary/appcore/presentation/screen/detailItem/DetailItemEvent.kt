package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.Event

/**
 * A sealed base for detail item events, so its subclasses must stay in this package and module.
 */
sealed class DetailItemEvent: Event()
