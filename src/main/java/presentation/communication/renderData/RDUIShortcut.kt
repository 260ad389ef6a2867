package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Each object serializes with its fully qualified class name as the type discriminator, so
 * renaming or moving one breaks decoding of data written earlier.
 */
@Serializable
sealed class RDUIShortcut {
    /**
     * Adding a subclass makes every exhaustive when over this type fail to compile until it is
     * handled.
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
