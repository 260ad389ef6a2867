/*
 * Holds one immutable, render-ready snapshot of the objective planner info screen. The toRD
 * extension builds it from the view state and carries it as an RDState. Nullable lists and counts
 * keep a null from the source instead of becoming empty values, while the focused month and its
 * per-date anticipated sessions are always present.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDateTimeMonth
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimeSpent
import presentation.communication.renderData.RDUICalendarSessionInfo
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIRelationship
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUISnapshot
import presentation.communication.renderData.RDUITask

/**
 * Only dateSchedulers has a default, an empty list; every other property, including the non-null
 * focusedMonth and its date-keyed session map, must be passed at construction.
 */
data class RDObjectivePlannerInfoState(val loading: Boolean,
                                       val timeSpent: RDTimeSpent?,
                                       val sessionsCount: Int?,
                                       val plannerItems: List<RDUIScheduledItem.Planner>?,
                                       val draftSessions: List<RDUICalendarSessionInfo.Draft>?,
                                       val dateSchedulers: List<RDUIItem.Valid> = emptyList(),
                                       val snapshots: List<RDUISnapshot.Objective>?,
                                       val snapshotCount: Int?,
                                       val childrenTasks: List<RDUITask>?,
                                       val childrenTaskCount: Int?,
                                       val focusedMonth: RDDateTimeMonth,
                                       val focusedMonthAnticipatedCalendarSessions: Map<RDDateTimeDate, List<RDUIScheduledItem.Planner>>,
                                       val mentions: List<RDUIRelationship.Mention>?
): RDState()
