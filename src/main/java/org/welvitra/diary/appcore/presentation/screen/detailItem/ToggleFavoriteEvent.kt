package org.welvitra.diary.appcore.presentation.screen.detailItem

/**
 * Event with no payload, declared as an object so every use shares one instance.
 */
object ToggleFavoriteEvent : DetailItemEvent()
