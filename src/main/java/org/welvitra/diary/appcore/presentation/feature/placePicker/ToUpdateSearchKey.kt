/*
 * Result carrying the new search key string for the place picker.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSearchKey(val key: String) : Result()
