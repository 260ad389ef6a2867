/*
 * Carries a shortcut choice across the presentation communication layer as serializable render
 * data, with three mappings around it. A UIShortcut becomes an RDUIShortcut through toRD, which
 * toCore then turns into the core Shortcut, while format picks its display label from a Strings
 * instance. Each mapping is a when expression over sealed subtypes with no else branch, so it must
 * be exhaustive. A new RDUIShortcut object therefore fails to compile until toCore and format
 * handle it, and a new UIShortcut subtype fails until toRD does.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.embedding.Shortcut
import entity.ui.UIShortcut
import generated.Strings

/**
 * Because the sealed class and its subtypes are all marked serializable, kotlinx.serialization
 * encodes a value polymorphically with a type discriminator. By default that discriminator is the
 * subtype's fully qualified serial name. Renaming or moving an object therefore changes the
 * encoded form, and data written earlier may then fail to decode.
 */
@Serializable
sealed class RDUIShortcut {
    /**
     * Every object subtype needs its own annotation to be registered as a serializable case of the
     * sealed hierarchy.
     */
    @Serializable
    object AddToInbox : RDUIShortcut()

    @Serializable
    object Inbox : RDUIShortcut()

    @Serializable
    object Activities : RDUIShortcut()

    @Serializable
    object WriteLater : RDUIShortcut()

    @Serializable
    object Areas : RDUIShortcut()

    @Serializable
    object Backlog : RDUIShortcut()

    @Serializable
    object Calendar : RDUIShortcut()

    @Serializable
    object Gallery : RDUIShortcut()

    @Serializable
    object Organizers : RDUIShortcut()

    @Serializable
    object People : RDUIShortcut()

    @Serializable
    object Tags : RDUIShortcut()

    @Serializable
    object Tasks : RDUIShortcut()

    @Serializable
    object Notes : RDUIShortcut()

    @Serializable
    object Projects : RDUIShortcut()

    @Serializable
    object Habits : RDUIShortcut()

    @Serializable
    object Goals : RDUIShortcut()

    @Serializable
    object Statistics : RDUIShortcut()

    @Serializable
    object Trackers : RDUIShortcut()

    @Serializable
    object Templates : RDUIShortcut()
}

/**
 * Maps each UI shortcut to the render-data object of the same name, one to one, so no case is
 * dropped or merged.
 */
fun UIShortcut.toRD(): RDUIShortcut = when (this) {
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

/**
 * Maps by name in the same way into the core embedding Shortcut, so converting a UIShortcut with
 * toRD and then toCore keeps the same kind.
 */
fun RDUIShortcut.toCore(): Shortcut = when (this) {
    is RDUIShortcut.Organizers -> Shortcut.Organizers
    is RDUIShortcut.Projects -> Shortcut.Projects
    is RDUIShortcut.Activities -> Shortcut.Activities
    is RDUIShortcut.Tags -> Shortcut.Tags
    is RDUIShortcut.People -> Shortcut.People
    is RDUIShortcut.Areas -> Shortcut.Areas
    is RDUIShortcut.Notes -> Shortcut.Notes
    is RDUIShortcut.Tasks -> Shortcut.Tasks
    is RDUIShortcut.Goals -> Shortcut.Goals
    is RDUIShortcut.Trackers -> Shortcut.Trackers
    is RDUIShortcut.Habits -> Shortcut.Habits
    is RDUIShortcut.Backlog -> Shortcut.Backlog
    is RDUIShortcut.Calendar -> Shortcut.Calendar
    is RDUIShortcut.Gallery -> Shortcut.Gallery
    is RDUIShortcut.Statistics -> Shortcut.Statistics
    is RDUIShortcut.Templates -> Shortcut.Templates
    is RDUIShortcut.WriteLater -> Shortcut.WriteLater
    is RDUIShortcut.Inbox -> Shortcut.Inbox
    is RDUIShortcut.AddToInbox -> Shortcut.AddToInbox
}

/**
 * Several string keys differ from the case names: Organizers uses tab_name_organizers, Areas uses
 * organizer_areas_of_life, Projects uses organizer_projects and WriteLater uses to_write. The
 * branch order does not follow the declaration order, which is harmless because each subtype
 * matches exactly one branch.
 */
fun RDUIShortcut.format(strings: Strings): String = when(this) {
    is RDUIShortcut.Organizers -> strings.tab_name_organizers
    is RDUIShortcut.Areas -> strings.organizer_areas_of_life
    is RDUIShortcut.Notes -> strings.notes
    is RDUIShortcut.Goals -> strings.goals
    is RDUIShortcut.Inbox -> strings.inbox
    is RDUIShortcut.AddToInbox -> strings.add_to_inbox
    is RDUIShortcut.Projects -> strings.organizer_projects
    is RDUIShortcut.Tasks -> strings.tasks
    is RDUIShortcut.Trackers -> strings.trackers
    is RDUIShortcut.People -> strings.people
    is RDUIShortcut.Templates -> strings.templates
    is RDUIShortcut.Habits -> strings.habits
    is RDUIShortcut.Backlog -> strings.backlog
    is RDUIShortcut.WriteLater -> strings.to_write
    is RDUIShortcut.Tags -> strings.tags
    is RDUIShortcut.Activities -> strings.activities
    is RDUIShortcut.Gallery -> strings.gallery
    is RDUIShortcut.Calendar -> strings.calendar
    is RDUIShortcut.Statistics -> strings.statistics
}
