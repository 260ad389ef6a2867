/*
 * Result telling the composer to store a new search key.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSearchKey (val searchKey: String) : Result()
