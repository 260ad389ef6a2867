/*
 * Maps a Shortcut to and from an integer type code. toShortcut returns the Shortcut object whose
 * class yields the stored code through getIntValue, and rejects every other code.
 */
package serializable

import entity.support.embedding.Shortcut
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ShortcutSerializable(
        val type: Int
) {
    /**
     * Encodes using the shared JSON configuration and this class's generated serializer.
     */
    fun stringify() = stringify(JSON, serializer(), this)
    fun toShortcut(): Shortcut {
        // Branches are checked from top to bottom and the first match wins. If two classes gave
        // the same code, the later one could never be returned.
        return when (type) {
            getIntValue(Shortcut.Organizers::class) -> Shortcut.Organizers
            getIntValue(Shortcut.Projects::class) -> Shortcut.Projects
            getIntValue(Shortcut.Activities::class) -> Shortcut.Activities
            getIntValue(Shortcut.Tags::class) -> Shortcut.Tags
            getIntValue(Shortcut.People::class) -> Shortcut.People
            getIntValue(Shortcut.Areas::class) -> Shortcut.Areas
            getIntValue(Shortcut.Notes::class) -> Shortcut.Notes
            getIntValue(Shortcut.Tasks::class) -> Shortcut.Tasks
            getIntValue(Shortcut.Goals::class) -> Shortcut.Goals
            getIntValue(Shortcut.Trackers::class) -> Shortcut.Trackers
            getIntValue(Shortcut.Habits::class) -> Shortcut.Habits
            getIntValue(Shortcut.Backlog::class) -> Shortcut.Backlog
            getIntValue(Shortcut.Calendar::class) -> Shortcut.Calendar
            getIntValue(Shortcut.Gallery::class) -> Shortcut.Gallery
            getIntValue(Shortcut.Statistics::class) -> Shortcut.Statistics
            getIntValue(Shortcut.Templates::class) -> Shortcut.Templates
            getIntValue(Shortcut.WriteLater::class) -> Shortcut.WriteLater
            getIntValue(Shortcut.Inbox::class) -> Shortcut.Inbox
            getIntValue(Shortcut.AddToInbox::class) -> Shortcut.AddToInbox
            else -> throw IllegalArgumentException("ShortcutSerializable toShortcut with type $type")
        }
    }
}
