/*
 * Result that carries a loaded detail item into the planning view state.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotContainer(val container: DetailItem): Result()
