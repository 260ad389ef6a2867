/*
 * A serializable, argument-free event asking the planner section to reload.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent: PlannerSectionEvent()
