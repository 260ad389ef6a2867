/*
 * Wraps one DetailItem in a Result subclass, with value equality on it.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotContainer(val container: DetailItem): Result()
