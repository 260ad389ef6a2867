/*
 * Result carrying a loaded container, stored into PlanningViewState by PlanningResultComposer.
 */
package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotContainer(val container: DetailItem): Result()
