/*
 * Result data class carrying a search key string, as updateSearchKey accepts.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSearchKey(val searchKey: String): Result()
