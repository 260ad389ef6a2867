/*
 * A payload-free singleton PlanningEvent, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.planning

object GuideOverviewDoneEvent: PlanningEvent()
