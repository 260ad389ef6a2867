/*
 * Mirrors each Shortcut case as a UI-side singleton and converts between the two in both
 * directions. A stored shortcut can then be shown, and a chosen one can be turned back into a
 * Shortcut.
 */
package entity.ui

import entity.support.embedding.Shortcut
import org.welvitra.diary.core.data.Repositories

/**
 * A shortcut as shown; one case for each Shortcut.
 */
sealed class UIShortcut {
    object Organizers : UIShortcut()
    object Projects : UIShortcut()
    object Activities : UIShortcut()
    object Tags : UIShortcut()
    object People : UIShortcut()
    object Areas : UIShortcut()
    object Notes : UIShortcut()
    object Tasks : UIShortcut()
    object Goals : UIShortcut()
    object Trackers : UIShortcut()
    object Habits : UIShortcut()
    object Backlog : UIShortcut()
    object Calendar : UIShortcut()
    object Gallery : UIShortcut()
    object Statistics : UIShortcut()
    object Templates : UIShortcut()
    object WriteLater : UIShortcut()
    object Inbox : UIShortcut()
    object AddToInbox : UIShortcut()
}

/**
 * Maps each Shortcut case to the UIShortcut object of the same name. The when has no else branch,
 * so it compiles only while it covers every Shortcut case. Adding a case there needs a branch here
 * and in toShortcut.
 */
suspend fun Shortcut.toUI(repositories: Repositories): UIShortcut {
    return when (this) {
        is Shortcut.Activities -> UIShortcut.Activities
        is Shortcut.Areas -> UIShortcut.Areas
        is Shortcut.Backlog -> UIShortcut.Backlog
        is Shortcut.Calendar -> UIShortcut.Calendar
        is Shortcut.Gallery -> UIShortcut.Gallery
        is Shortcut.Goals -> UIShortcut.Goals
        is Shortcut.Habits -> UIShortcut.Habits
        is Shortcut.Notes -> UIShortcut.Notes
        // This branch matches by equality with Shortcut.Organizers rather than by an is check, as
        // do the branches for Statistics, Templates and WriteLater.
        Shortcut.Organizers -> UIShortcut.Organizers
        is Shortcut.People -> UIShortcut.People
        is Shortcut.Projects -> UIShortcut.Projects
        Shortcut.Statistics -> UIShortcut.Statistics
        is Shortcut.Tags -> UIShortcut.Tags
        is Shortcut.Tasks -> UIShortcut.Tasks
        is Shortcut.Trackers -> UIShortcut.Trackers
        Shortcut.Templates -> UIShortcut.Templates
        Shortcut.WriteLater -> UIShortcut.WriteLater
        is Shortcut.Inbox -> UIShortcut.Inbox
        is Shortcut.AddToInbox -> UIShortcut.AddToInbox
    }
}


/**
 * Inverse of toUI: each UIShortcut object maps back to the Shortcut of the same name, so toUI
 * followed by toShortcut returns the same case. It needs no repositories and does not suspend.
 */
fun UIShortcut.toShortcut(): Shortcut {
    return when (this) {
        is UIShortcut.Activities -> Shortcut.Activities
        is UIShortcut.Areas -> Shortcut.Areas
        is UIShortcut.Backlog -> Shortcut.Backlog
        is UIShortcut.Calendar -> Shortcut.Calendar
        is UIShortcut.Gallery -> Shortcut.Gallery
        is UIShortcut.Goals -> Shortcut.Goals
        is UIShortcut.Habits -> Shortcut.Habits
        is UIShortcut.Notes -> Shortcut.Notes
        is UIShortcut.Organizers -> Shortcut.Organizers
        is UIShortcut.People -> Shortcut.People
        is UIShortcut.Projects -> Shortcut.Projects
        is UIShortcut.Statistics -> Shortcut.Statistics
        is UIShortcut.Tags -> Shortcut.Tags
        is UIShortcut.Tasks -> Shortcut.Tasks
        is UIShortcut.Trackers -> Shortcut.Trackers
        is UIShortcut.Templates -> Shortcut.Templates
        is UIShortcut.WriteLater -> Shortcut.WriteLater
        is UIShortcut.Inbox -> Shortcut.Inbox
        is UIShortcut.AddToInbox -> Shortcut.AddToInbox
    }
}
