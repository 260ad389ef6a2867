/*
 * Copies every count by name from OrganizerContentInfo into render data, passing values through
 * unchanged, including any nulls in the nullable counts.
 */
package presentation.communication.renderData

import ui.OrganizerContentInfo

fun OrganizerContentInfo.toRD() = RDOrganizerContentInfo(
	timelineRecords = timelineRecords,
	entries = entries,
	notes = notes,
	trackingRecords = trackingRecords,
	calendarSessions = calendarSessions,
	tasks = tasks,
	goals = goals,
	projects = projects,
	activities = activities,
	labels = labels,
	places = places,
	people = people,
	trackers = trackers,
	habits = habits
)
