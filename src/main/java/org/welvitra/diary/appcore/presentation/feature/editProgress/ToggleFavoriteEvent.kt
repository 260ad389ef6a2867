/*
 * Singleton event with no parameters, returned for every "ToggleFavoriteEvent" name.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

object ToggleFavoriteEvent: EditProgressEvent()
