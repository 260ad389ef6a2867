/*
 * Marker UseCaseResult with no fields, built without arguments and holding no state.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import component.architecture.UseCaseResult

class ClearedSelectedHabit: UseCaseResult
