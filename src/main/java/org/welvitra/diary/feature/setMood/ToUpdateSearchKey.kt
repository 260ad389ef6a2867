/*
 * A Result that carries one search key string as its only data.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSearchKey(val key: String): Result()
