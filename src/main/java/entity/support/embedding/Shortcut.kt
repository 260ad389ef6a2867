/*
 * Lists each destination or action a shortcuts panel can hold as a data-free singleton, so a
 * `when` over Shortcut is exhaustive and objects compare by identity. None carries its code, which
 * is assigned outside this class.
 */
package entity.support.embedding

/**
 * A shortcut of a shortcuts panel. Stored as its code (serializable's getIntValue).
 */
sealed class Shortcut {
    object Organizers : Shortcut()
    object Projects : Shortcut()
    object Activities : Shortcut()
    object Tags : Shortcut()
    object People : Shortcut()
    object Areas : Shortcut()
    object Notes : Shortcut()
    object Tasks : Shortcut()
    object Goals : Shortcut()
    object Trackers : Shortcut()
    object Habits : Shortcut()
    object Backlog : Shortcut()
    object Calendar : Shortcut()
    object Gallery : Shortcut()
    object Statistics : Shortcut()
    object Templates : Shortcut()
    object WriteLater : Shortcut()
    object Inbox : Shortcut()
    object AddToInbox : Shortcut()
}
