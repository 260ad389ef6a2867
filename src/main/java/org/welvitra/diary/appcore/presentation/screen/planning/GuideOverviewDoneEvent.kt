/*
 * Planning event that makes the event composer mark the guide overview done.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

object GuideOverviewDoneEvent : PlanningEvent()
