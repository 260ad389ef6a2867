/*
 * Builds fixed sample folders and notes, wrapped in their UI types, for widget previews. Each note
 * function follows the same path: newItemInfo gives item info with a title and sometimes a color,
 * and NoteData.withNewItemInfo pairs it with a NoteType. NoteFactory.fromData then turns that into
 * an entity, a cast narrows it to the subtype matching that type, and let wraps it in the UINote
 * variant with uiOnTimelineInfo and hard-coded content. No state is kept between calls, so the
 * functions can be called alone and in any order, and every call runs the factory again and builds
 * a new UI wrapper.
 */
package component.widget.content

import component.factory.FolderFactory
import component.widget.content.AppWidgetPreviewData.newItemInfo
import component.widget.content.AppWidgetPreviewData.uiOnTimelineInfo

import entity.Folder
import entity.Note
import entity.entityData.FolderData
import entity.entityData.NoteData
import entity.support.Item
import entity.support.UIItem
import entity.support.ui.UIFolder
import entity.support.ui.UINote

import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.toSwatch

import ui.UIFolderPath
import ui.UISimpleListItem

import value.FolderType
import value.NoteViewConfig

/**
 * A stateless singleton; its functions share no data, so callers need no setup before using them.
 */
object NotePreviewData {

    /**
     * The folder's breadcrumb holds one entry, the folder itself. That entry is keyed by
     * FolderModel and the new folder's id, labelled with title, and shown with the swatch made
     * from color.
     */
    fun uiNoteFolder(
        title: String,
        color: Color,
        noteCount: Int
    ): UIFolder.Note {
        // The cast holds only because the type is FolderType.Note; any other type would throw
        // ClassCastException here. The folder is top level, with no parent and no organizers.
        val folder = FolderFactory.fromData(FolderData(type = FolderType.Note, title = title, organizers = emptyList(), parent = null), null, false) as Folder.Note

        // Besides the folder and its path, the second and fourth arguments are fixed as an empty
        // list and null, the same on every call.
        return UIFolder.Note(
            folder,
            emptyList(),
            UIFolderPath(listOf(UIItem.Valid(Item(FolderModel, folder.id), title, null, color.toSwatch(), null))),
            null
        )
    }

    /**
     * The title falls back to "User research findings" when null, so uiTextNote() and
     * uiTextNote(null) give the same note. For example, uiTextNote("Plan") shows "Plan" above the
     * same body.
     */
    fun uiTextNote(
        title: String? = null
    ) = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(title = title ?: "User research findings"), NoteType.Text), null, false) as Note.Text)
        .let {
            // The body is one string joined with +, and every line but the last ends in "\n". It
            // therefore holds five lines, a heading and four bullets, with no trailing newline.
            UINote.Text(
                it,
                uiOnTimelineInfo(),
                emptyList(),
                null,
                emptyList(),
                "Key findings from user interviews:\n" +
                        "• 85% prefer dark mode by default\n" +
                        "• Navigation needs simplification\n" +
                        "• Offline sync is crucial for adoption\n" +
                        "• Push notifications should be customizable",
                emptyList(),
                emptyList()
            )
        }

    /**
     * Follows the same path as uiTextNote, but with a fixed title and orange color. The cast to
     * Note.Text matches NoteType.Text, and a different subtype from the factory would throw
     * ClassCastException.
     */
    fun uiTextNoteIdeas() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
            color = Color.orange,
            title = "App Feature Brainstorm"
    ), NoteType.Text), null, false) as Note.Text)
            .let {
                // The "\n\n" after the heading leaves a blank line before the six bullets, and the
                // body ends without a newline.
                UINote.Text(
                    it,
                    uiOnTimelineInfo(),
                    emptyList(),
                    null,
                    emptyList(),
                    "💡 New app ideas:\n\n" +
                            "• Voice-to-text journaling for commutes\n" +
                            "• AI-powered mood analysis from entries\n" +
                            "• Integration with calendar for context\n" +
                            "• Collaborative journaling for teams\n" +
                            "• Smart templates based on entry patterns\n" +
                            "• Habit correlation insights",
                    emptyList(),
                    emptyList()
                )
            }

    /**
     * A coral text note that takes no arguments, so each call gives the same title, color and
     * body.
     */
    fun uiTextNotePersonalJournal() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.coral,
        title = "Weekend Reflection"
    ), NoteType.Text), null, false) as Note.Text)
        .let {
            // Paragraphs are split by "\n\n". The first paragraph is joined from two literals, and
            // the trailing space kept at the end of the first one separates its sentences.
            UINote.Text(
                it,
                uiOnTimelineInfo(),
                emptyList(),
                null,
                emptyList(),
                "🌅 Saturday morning thoughts:\n\n" +
                        "Had a great week overall. The new morning routine is really helping with productivity. " +
                        "Started with 20 minutes of meditation, then journaling, followed by a quick workout.\n\n" +
                        "Key wins this week:\n" +
                        "• Launched the beta version ahead of schedule\n" +
                        "• Received positive feedback from early users\n" +
                        "• Finally organized my workspace\n\n" +
                        "💭 Next week focus: Balance work intensity with self-care.",
                emptyList(),
                emptyList()
            )
        }

    /**
     * A darkCyan collection note; NoteType.Collection is passed, so the result is cast to
     * Note.Collection and wrapped in UINote.Collection.
     */
    fun uiCollectionNote() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.darkCyan,
        title = "Feature requirements"
    ), NoteType.Collection), null, false) as Note.Collection)
        .let {
            // Unlike the two later collection previews, this one passes false for the boolean
            // argument. All three use a list view config built with null.
            UINote.Collection(
                it,
                uiOnTimelineInfo(),
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                false,
                NoteViewConfig.Collection.List(null),
                listOf(
                    UISimpleListItem("User authentication & security", null, "auth_req"),
                    UISimpleListItem("Offline data synchronization", null, "sync_req"),
                    UISimpleListItem("Push notification system", null, "notif_req"),
                    UISimpleListItem("Dark mode support", null, "theme_req"),
                    UISimpleListItem("Rich text editor", null, "editor_req")
                ),
                null
            )
        }

    /**
     * A teal collection preview whose emoji sits inside the title string itself.
     */
    fun uiCollectionNoteReadingList() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.teal,
        title = "📚 Reading List"
    ), NoteType.Collection), null, false) as Note.Collection)
        .let {
            // Passes true for the boolean argument, and its five items carry the keys book1 to
            // book5, distinct within this list.
            UINote.Collection(
                it,
                uiOnTimelineInfo(),
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                true,
                NoteViewConfig.Collection.List(null),
                listOf(
                    UISimpleListItem("📖 Atomic Habits - James Clear", null, "book1"),
                    UISimpleListItem("🧠 Thinking, Fast and Slow - Daniel Kahneman", null, "book2"),
                    UISimpleListItem("💻 Clean Code - Robert Martin", null, "book3"),
                    UISimpleListItem("🎯 The Lean Startup - Eric Ries", null, "book4"),
                    UISimpleListItem("🏃\u200d♂\ufe0f Born to Run - Christopher McDougall", null, "book5")
                ),
                null
            )
        }

    /**
     * A royal blue collection whose title text is fixed, not computed from the current date.
     */
    fun uiCollectionNoteGoalTracking() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.royalBlue,
        title = "🎯 2024 Objectives"
    ), NoteType.Collection), null, false) as Note.Collection)
        .let {
            // The progress percentages exist only as part of each label's text; nothing here
            // stores them as numbers. The keys goal1 and goal2 also appear in the meeting notes
            // outline, but each list is a separate object.
            UINote.Collection(
                it,
                uiOnTimelineInfo(),
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                true,
                NoteViewConfig.Collection.List(null),
                listOf(
                    UISimpleListItem("🏃\u200d♂\ufe0f Run a half marathon (85% complete)", null, "goal1"),
                    UISimpleListItem("📱 Launch mobile app (70% complete)", null, "goal2"),
                    UISimpleListItem("🎸 Learn guitar - 10 songs (40% complete)", null, "goal3"),
                    UISimpleListItem("📚 Read 24 books this year (60% complete)", null, "goal4"),
                    UISimpleListItem("💰 Save $10K for vacation (90% complete)", null, "goal5")
                ),
                null
            )
        }

    /**
     * An aquamarine outline note, cast to Note.Outline to match NoteType.Outline.
     */
    fun uiOutlineNote() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.aquamarine,
        title = "Technical specifications"
    ), NoteType.Outline), null, false) as Note.Outline)
        .let {
            // The items form one flat list. Sub-items look nested only because of the two leading
            // spaces and dash in their labels, not through any parent link.
            UINote.Outline(
                it,
                uiOnTimelineInfo(),
                null,
                emptyList(),
                false,
                listOf(
                    UISimpleListItem("Architecture", null, "arch"),
                    UISimpleListItem("  - Flutter frontend", null, "flutter"),
                    UISimpleListItem("  - Kotlin Multiplatform core", null, "kmp"),
                    UISimpleListItem("  - Firebase backend", null, "firebase"),
                    UISimpleListItem("Database design", null, "db"),
                    UISimpleListItem("  - ObjectBox (mobile)", null, "objectbox"),
                    UISimpleListItem("  - Firestore (sync)", null, "firestore"),
                    UISimpleListItem("API specifications", null, "api")
                ),
                null,
                null
            )
        }

    /**
     * An indigo outline whose title names a fixed day as plain text.
     */
    fun uiOutlineNoteMeetingNotes() = (NoteFactory.fromData(NoteData.withNewItemInfo(newItemInfo(
        color = Color.indigo,
        title = "Team Standup - March 15"
    ), NoteType.Outline), null, false) as Note.Outline)
        .let {
            // Uses the same argument layout as uiOutlineNote: false for the boolean and null for
            // the third and last two arguments. It has thirteen items, with four headings each
            // followed by two or three indented entries.
            UINote.Outline(
                it,
                uiOnTimelineInfo(),
                null,
                emptyList(),
                false,
                listOf(
                    UISimpleListItem("🎯 Sprint Goals", null, "goals"),
                    UISimpleListItem("  • Complete user authentication flow", null, "goal1"),
                    UISimpleListItem("  • Implement offline data sync", null, "goal2"),
                    UISimpleListItem("📋 Team Updates", null, "updates"),
                    UISimpleListItem("  • Sarah: UI designs finalized", null, "update1"),
                    UISimpleListItem("  • Mike: Backend API ready for testing", null, "update2"),
                    UISimpleListItem("  • Alex: iOS widgets implemented", null, "update3"),
                    UISimpleListItem("🚧 Blockers", null, "blockers"),
                    UISimpleListItem("  • Waiting on App Store review", null, "blocker1"),
                    UISimpleListItem("  • Need API keys from third-party service", null, "blocker2"),
                    UISimpleListItem("🔜 Next Steps", null, "next"),
                    UISimpleListItem("  • Start integration testing tomorrow", null, "next1"),
                    UISimpleListItem("  • Prepare demo for stakeholders", null, "next2")
                ),
                null,
                null
            )
        }

}
