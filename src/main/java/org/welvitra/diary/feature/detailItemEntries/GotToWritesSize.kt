/*
 * A Result carrying one Int size, with equality by value as a data class.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.Result

data class GotToWritesSize(val size: Int): Result()
