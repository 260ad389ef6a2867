/*
 * Converts a UIShortcut to the RDUIShortcut object of the same name through one branch per case,
 * with no state kept and nothing else changed.
 */
@file:JvmName("RDUIShortcutKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIShortcut

/**
 * The result is a shared object, so the same case always yields the same instance; for example
 * UIShortcut.Tasks gives RDUIShortcut.Tasks.
 */
fun UIShortcut.toRD(): RDUIShortcut {
    // This when is an expression without an else, so it must cover every UIShortcut subtype to
    // compile, and a new subtype needs a branch here.
    return when (this) {
        is UIShortcut.Organizers -> RDUIShortcut.Organizers
        is UIShortcut.Projects -> RDUIShortcut.Projects
        is UIShortcut.Activities -> RDUIShortcut.Activities
        is UIShortcut.Tags -> RDUIShortcut.Tags
        is UIShortcut.People -> RDUIShortcut.People
        is UIShortcut.Areas -> RDUIShortcut.Areas
        is UIShortcut.Notes -> RDUIShortcut.Notes
        is UIShortcut.Tasks -> RDUIShortcut.Tasks
        is UIShortcut.Goals -> RDUIShortcut.Goals
        is UIShortcut.Trackers -> RDUIShortcut.Trackers
        is UIShortcut.Habits -> RDUIShortcut.Habits
        is UIShortcut.Backlog -> RDUIShortcut.Backlog
        is UIShortcut.Calendar -> RDUIShortcut.Calendar
        is UIShortcut.Gallery -> RDUIShortcut.Gallery
        is UIShortcut.Statistics -> RDUIShortcut.Statistics
        is UIShortcut.Templates -> RDUIShortcut.Templates
        is UIShortcut.WriteLater -> RDUIShortcut.WriteLater
        is UIShortcut.Inbox -> RDUIShortcut.Inbox
        is UIShortcut.AddToInbox -> RDUIShortcut.AddToInbox
    }
}
