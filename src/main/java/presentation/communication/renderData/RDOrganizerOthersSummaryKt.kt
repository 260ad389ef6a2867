/*
 * Maps the UI-layer OrganizerOthersSummary to its serializable render form, converting each of its
 * nine categories one by one.
 */
@file:JvmName("RDOrganizerOthersSummaryKt")

package presentation.communication.renderData

import ui.OrganizerOthersSummary

/**
 * Each field uses the category type's own toRD, so a new summary field must be added both here and
 * in RDOrganizerOthersSummary.
 */
fun OrganizerOthersSummary.toRD() = RDOrganizerOthersSummary(
    projects = projects.toRD(),
    activities = activities.toRD(),
    labels = labels.toRD(),
    privateLabels = privateLabels.toRD(),
    places = places.toRD(),
    people = people.toRD(),
    trackers = trackers.toRD(),
    templates = templates.toRD(),
    files = files.toRD()
)
