/*
 * Caches the iOS notes widget's content in string preferences and reads it back for the widget.
 * refreshData queries non-archived notes, either for one organizer or from the main notes, and
 * maps each to an IOSNotesWidgetItem. It serializes them together with the container under a key
 * built from the container id. loadAsync later rebuilds the widget from that same key, so it
 * yields data only after a refresh has written that container's entry. searchCollections serves
 * the widget configuration by filtering a cached organizer list, and preview builds fixed sample
 * content without touching preferences.
 */
package component.widget

import entity.Organizer
import entity.entityData.BodyItem
import entity.entityData.NoteData
import entity.support.Item
import entity.toItem

import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

import serializable.IOSNotesWidgetSerializable
import serializable.IOSWidgetConfigItemOrganizerSerializable
import serializable.ItemSerializable
import serializable.toSerializable

import utils.getPreferences
import utils.tryOrNull

data class IOSNotesWidget (
        val notes: List<IOSNotesWidgetItem>,
        val container: Item<Organizer>?
) {
    companion object {
        private const val KEY = "IOSNotesWidget"

        /**
         * Null container gives the bare key; a container with id "abc" gives "IOSNotesWidget-abc",
         * so each organizer's widget and the default widget keep separate entries that refresh and
         * load must derive identically.
         */
        private fun getKey (container: Item<Organizer>?) = container?.let{ "$KEY-${container.id}" } ?: KEY

        suspend fun refreshData (container: Organizer?, repositories: Repositories, preferences: Preferences) {
            val notes = repositories.notes
            // A non-null container selects the organizer-scoped query, otherwise the main-notes
            // query; both builders receive the same 8 argument.
            val spec = container?.let { QueryBuilder.noFolderNoneArchivedNotesFor(it.toItem(), 8) } ?: QueryBuilder.noneArchivedViewableFromMainNotes(8)
            val notesForDisplay = notes.queryDeprecated(spec).map { it.toIOSNotesWidgetItem() }
            // Each refresh overwrites the previous entry for this key, and the container item is
            // stored with the notes so a loaded widget knows its own scope.
            preferences.setString(IOSNotesWidget.getKey(container?.toItem()), IOSNotesWidget(notesForDisplay, container?.toItem()).toSerializable().stringify())
        }

        /**
         * The callback runs before this returns, receiving null when nothing is stored under the
         * key or the stored string fails to parse into a widget.
         */
        fun loadAsync (container: String?, onCompleted: (IOSNotesWidget?) -> Unit) {
            val preferences = AppCoordinator.getAppScopeKodein().getPreferences()
            // A missing or unparsable container falls back to the default widget key
            onCompleted(
                    preferences.getString(IOSNotesWidget.getKey(container
                            ?.let{ tryOrNull { parse(ItemSerializable.serializer(), it) } }?.toItem()), null)
                            ?.let { tryOrNull{ parse(IOSNotesWidgetSerializable.serializer(), it).toIOSNotesWidget() } }
            )
        }

        /**
         * A null or blank searchKey keeps every cached organizer, otherwise titles must contain it
         * with case-sensitive matching; with no "cachedOrganizers" entry the callback gets an
         * empty list.
         */
        fun searchCollections (searchKey: String?, onCompleted: (List<IOSWidgetConfigItemOrganizer>) -> Unit) {
            val preferences = AppCoordinator.getAppScopeKodein().getPreferences()
            onCompleted(preferences.getString("cachedOrganizers", null)
                    ?.let { parse(IOSWidgetConfigItemOrganizerSerializable.serializer().forList, it)
                            .filter { searchKey == null || searchKey.isBlank() || it.title.contains(searchKey) }
                            .map { it.toIOSWidgetConfigItemOrganizer() }

                    }
                    ?: listOf())
        }

        //preview
        fun preview(): IOSNotesWidget {
            // Sample notes go through NoteFactory and the same item mapping as real notes, each
            // body getting a fresh id on every call, and the null container makes the preview look
            // like the default widget.
            return IOSNotesWidget(
                    listOf(
                            NoteData(
                                    title = "Movies to watch",
                                    swatch = Color.yellow.toSwatch(),
                                    body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text, with background color dark = ${Color.yellow.isDark()}")),
                                    pinned = true
                            ),
                            NoteData(
                                title = "How to sleep well",
                                swatch = Color.white.toSwatch(),
                                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text")),
                                pinned = true
                            ),
                            NoteData(
                                title = "Shopping list",
                                swatch = Color.red.toSwatch(),
                                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text")),
                                pinned = true
                            ),
                            NoteData(
                                title = "What to do on weekends",
                                swatch = Color.black.toSwatch(),
                                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text")),
                                pinned = true
                            ),
                            NoteData(
                                title = "To do before fly",
                                swatch = Color.green.toSwatch(),
                                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text")),
                                pinned = true
                            ),
                            NoteData(
                                title = "Movies need to watch",
                                swatch = Color.gray.toSwatch(),
                                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "Simple note body text")),
                                pinned = true
                            )
                        )
                            .map { NoteFactory.fromData(it, null, false) }
                            .map { it.toIOSNotesWidgetItem() },
                    null
            )
        }
    }
}
