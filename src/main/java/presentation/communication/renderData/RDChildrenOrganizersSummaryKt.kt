/*
 * Converts a ChildrenOrganizersSummary into an RDChildrenOrganizersSummary, under a fixed JVM
 * facade class name.
 */
@file:JvmName("RDChildrenOrganizersSummaryKt")

package presentation.communication.renderData

import ui.ChildrenOrganizersSummary

/**
 * The arguments are positional and all Int, so their order must match the constructor or counts
 * swap silently.
 */
fun ChildrenOrganizersSummary.toRD(): RDChildrenOrganizersSummary =
    RDChildrenOrganizersSummary(
        projects, activities, labels, privateLabels, places, people
    )
