/*
 * Result carrying a search key string; data-class equality compares the key.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSearchKey(val key: String): Result()
