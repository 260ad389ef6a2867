/*
 * Result that carries a single integer count.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.Result

data class WriteLaterCountUpdated(val count: Int): Result()
