/*
 * Turns the app's timeline records into PDF-ready content, one sealed-class variant per kind of
 * record the export draws. Each variant hands the base class a combined media list that it builds
 * from its own fields when it is constructed. The conversion function at the end builds the shared
 * timeline info once, then branches on the record's kind. Titles and text go through the emoji
 * provider, media lookups go through the repositories, and rich content goes through both. Kinds
 * it does not handle, and invalid items, give null, so callers must skip nulls.
 */
package component.pdf

import data.Percentage
import component.asset.EmojiProvider
import data.pdf.PDFCheckBox
import data.pdf.addStrikeThrough
import data.pdf.toPDF
import data.pdf.toPDFBodyItems
import data.pdf.toPDFMedias
import data.pdf.toPDFOnTimelineInfo
import data.pdf.toPDFRichContent
import data.pdf.toPDFTextElements
import entity.support.CompletableItemState
import entity.support.TaskStage
import entity.support.format
import entity.support.objective.GoalState
import entity.support.ui.UIGoal
import entity.support.ui.UINote
import entity.support.ui.UIRichContent
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITrackingRecord
import entity.support.ui.isBlank
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.data.Repositories
import data.pdf.PDFBodyItem
import data.pdf.PDFCollectionItem
import data.pdf.PDFMedia
import data.pdf.PDFOnTimelineInfo
import data.pdf.PDFRichContent
import data.pdf.PDFTextElement
import data.pdf.allMedias
import data.pdf.getMedias

import entity.support.UITrackingSection

import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * The base holds the record's timeline info and one flat list of every media the variant carries.
 * Each subclass builds that list in its constructor call from its own fields, so the list always
 * matches the content. TrackingRecord is the exception: it takes the list as a parameter.
 */
sealed class PDFDateContent(open val timelineInfo: PDFOnTimelineInfo, open val allMedias: List<PDFMedia>) {

    /**
     * allMedias lists topMedias first, then the medias found inside the body items, so top images
     * keep their place at the front.
     */
    data class Entry(
            override val timelineInfo: PDFOnTimelineInfo,
            val topMedias: List<PDFMedia>,
            val title: List<PDFTextElement>,
            val body: List<PDFBodyItem>
    ) : PDFDateContent(timelineInfo, topMedias + body.getMedias())

    /**
     * allMedias comes only from content; listItems add none. The converter always builds this with
     * isList false and no list items. Only text notes add body and attachments to content; other
     * notes bring just their top medias.
     */
    data class Note(
            override val timelineInfo: PDFOnTimelineInfo,
            val isList: Boolean,
            val content: PDFRichContent,
            val title: List<PDFTextElement>,
            val listItems: List<PDFCollectionItem>
    ) : PDFDateContent(timelineInfo, content.allMedias)

    /**
     * Tasks and goals both use this class, and type holds the localized label. allMedias is just
     * medias; media inside comment is not added. The converter fills describeTime from the
     * creation timestamp. It sets isDone only for a task's Done stage or a goal's Done state.
     */
    data class Objective(
            override val timelineInfo: PDFOnTimelineInfo,
            val type: String,
            val title: List<PDFTextElement>,
            val isDone: Boolean,
            val swatch: Swatch,
            val medias: List<PDFMedia>,
            val describeTime: String,
            val comment: PDFRichContent?,
            val progress: Percentage?
    ) : PDFDateContent(timelineInfo, medias)

    /**
     * The only media source here is comment, so a snapshot without a comment has an empty
     * allMedias.
     */
    data class ObjectiveSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val type: String,
            val title: List<PDFTextElement>,
            val comment: PDFRichContent?,
            val progress: Percentage?
    ) : PDFDateContent(timelineInfo, comment?.run { this.allMedias } ?: emptyList())

    /**
     * allMedias is the note's medias followed by the comment's, and a null part adds nothing. The
     * converter takes describeTime from the timeline record's date-time, not from the session. A
     * missing swatch becomes the default.
     */
    data class CalendarSession(
            override val timelineInfo: PDFOnTimelineInfo,
            val title: List<PDFTextElement>,
            val isDone: Boolean,
            val note: PDFRichContent?,
            val describeTime: String,
            val swatch: Swatch,
            val comment: PDFRichContent?,
            val completableItems: List<PDFCheckBox>
    ) : PDFDateContent(timelineInfo, (note?.run { this.allMedias } ?: emptyList()) + (comment?.run { this.allMedias } ?: emptyList()))

    /**
     * Comment medias come before content medias, the reverse of CalendarSession. The converter
     * sets content only for text snapshots. It fills listItems only from the active items of a
     * collection snapshot, and those items render with checkboxes when the collection uses them.
     */
    data class NoteSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val isList: Boolean,
            val title: List<PDFTextElement>,
            val content: PDFRichContent?,
            val listItems: List<PDFCollectionItem>,
            val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, (comment?.run { this.allMedias } ?: emptyList()) + (content?.run { this.allMedias } ?: emptyList()))

    /**
     * allMedias is passed in rather than built from topMedias, because the tracking item supplies
     * its own full list. swatch stays nullable here, unlike the other variants.
     */
    data class TrackingRecord(
            override val timelineInfo: PDFOnTimelineInfo,
            val topMedias: List<PDFMedia>,
            override val allMedias: List<PDFMedia>,
            val title: List<PDFTextElement>,
            val sections: List<UITrackingSection>,
            val swatch: Swatch?,
            val textNote: List<PDFTextElement>
    ) : PDFDateContent(timelineInfo, allMedias)

    /**
     * The title is a single plain-text element: the formatted statistics range. allMedias is the
     * representative medias followed by any comment medias.
     */
    data class StatisticsSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val title: List<PDFTextElement>,
            val medias: List<PDFMedia>,
            val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, medias + (comment?.run { this.allMedias } ?: emptyList()))
}

/**
 * The PDF content of one timeline record; null for a record whose item no longer exists or whose
 * kind the export does not draw. Blank notes and comments become null.
 */
suspend fun UITimelineRecord.toPDFDateContent(repositories: Repositories, emojiProvider: EmojiProvider): PDFDateContent? {
    // Built once before branching so that every variant shares the same converted timeline info.
    val timelineInfo = onTimelineInfo.toPDFOnTimelineInfo(emojiProvider)
    // Blank rich content maps to null, so optional notes and comments stay absent instead of
    // holding empty content. Non-blank content is converted with the same repositories and emoji
    // provider as the rest of the record.
    suspend fun UIRichContent.toPDFOrNull() = if (isBlank()) null else toPDFRichContent(repositories, emojiProvider)
    // Entries convert directly, and a missing body gives an empty body list. Invalid timeline
    // items give null. Valid items branch again on the concrete item type, and any type without a
    // branch also gives null. Tracking records keep only sections where at least one field is
    // activated. For example, a section whose fields are all inactive is dropped entirely.
    return when (val record = this) {
        is UITimelineRecord.Entry -> PDFDateContent.Entry(
            timelineInfo = timelineInfo,
            topMedias = record.topMedias.toPDFMedias(repositories),
            title = record.displayingTitle.toPDFTextElements(emojiProvider),
            body = record.body?.toPDFBodyItems(repositories, emojiProvider) ?: emptyList()
        )
        is UITimelineRecord.TimelineItem.Invalid -> null
        is UITimelineRecord.TimelineItem.Valid -> when (val item = record.timelineItem) {
            is UIScheduledItem.Planner.CalendarSession -> PDFDateContent.CalendarSession(
                timelineInfo = timelineInfo,
                title = item.displayingTitle.toPDFTextElements(emojiProvider),
                isDone = item.completableState is CompletableItemState.Ended.Completed,
                note = item.note.toPDFOrNull(),
                describeTime = onTimelineInfo.dateTime.formatTimeStamp(),
                swatch = item.swatch ?: Swatch.defaultValue(),
                comment = item.comment.toPDFOrNull(),
                completableItems = item.subtasks.map { subtask ->
                    val text = subtask.title.toPDFTextElements(emojiProvider)
                    // Subtask state decides the checkbox. Only the exact Completed and Dismissed
                    // states have their own branch; every other state, ended or not, draws as
                    // still due.
                    when (subtask.state) {
                        CompletableItemState.Ended.Completed -> PDFCheckBox.Done(text)
                        // Dismissed subtasks get strike-through added to their text; completed
                        // ones keep their text unchanged.
                        CompletableItemState.Ended.Dismissed -> PDFCheckBox.Dismissed(text.addStrikeThrough())
                        else -> PDFCheckBox.OnDue(text)
                    }
                }
            )
            is UINote -> PDFDateContent.Note(
                timelineInfo = timelineInfo,
                isList = false,
                content = UIRichContent(item.topMedias, (item as? UINote.Text)?.body ?: emptyList(), (item as? UINote.Text)?.attachments ?: emptyList())
                    .toPDFRichContent(repositories, emojiProvider),
                title = item.title.toPDFTextElements(emojiProvider),
                listItems = emptyList()
            )
            is UITask -> PDFDateContent.Objective(
                timelineInfo = timelineInfo,
                type = DI.strings.task,
                title = item.displayingTitle.toPDFTextElements(emojiProvider),
                isDone = item.stage is TaskStage.Single.Started.Finalized.Done,
                swatch = item.entity.swatch ?: Swatch.defaultValue(),
                medias = item.displayingMedias.toPDFMedias(repositories),
                describeTime = item.entity.metaData.dateCreated.formatTimeStamp(),
                comment = item.comment.toPDFOrNull(),
                progress = item.progress
            )
            is UIGoal -> PDFDateContent.Objective(
                timelineInfo = timelineInfo,
                type = DI.strings.goal,
                title = item.displayingTitle.toPDFTextElements(emojiProvider),
                isDone = item.state is GoalState.Single.Finalized.Done,
                swatch = item.entity.swatch ?: Swatch.defaultValue(),
                medias = item.displayingMedias.toPDFMedias(repositories),
                describeTime = item.entity.metaData.dateCreated.formatTimeStamp(),
                comment = item.comment.toPDFOrNull(),
                progress = item.progress
            )
            is UITrackingRecord -> PDFDateContent.TrackingRecord(
                timelineInfo = timelineInfo,
                topMedias = item.topMedias.toPDFMedias(repositories),
                allMedias = item.allMedias.toPDFMedias(repositories),
                title = item.tracker.title.toPDFTextElements(emojiProvider),
                // only sections with at least one activated field
                sections = item.sections.filter { section -> section.fields.any { it.activated } },
                swatch = item.swatch,
                textNote = item.textNote.toPDFTextElements(emojiProvider)
            )
            is UISnapshot.Objective -> PDFDateContent.ObjectiveSnapshot(
                timelineInfo = timelineInfo,
                type = if (item is UISnapshot.Objective.Task) DI.strings.task else DI.strings.goal,
                title = item.displayingTitle.toPDFTextElements(emojiProvider),
                comment = item.comment.toPDFOrNull(),
                progress = item.progress
            )
            is UISnapshot.Statistics -> PDFDateContent.StatisticsSnapshot(
                timelineInfo = timelineInfo,
                title = listOf(PDFTextElement.Text(item.range.format())),
                medias = item.representativeMedias.map { it.media }.toPDFMedias(repositories),
                comment = item.comment.toPDFOrNull()
            )
            is UISnapshot.Note -> PDFDateContent.NoteSnapshot(
                timelineInfo = timelineInfo,
                isList = item is UISnapshot.Note.Collection,
                title = item.displayingTitle.toPDFTextElements(emojiProvider),
                content = (item as? UISnapshot.Note.Text)?.content?.toPDFRichContent(repositories, emojiProvider),
                listItems = (item as? UISnapshot.Note.Collection)?.let { collection ->
                    collection.active.map { it.toPDF(collection.withCheckboxes, emojiProvider) }
                } ?: emptyList(),
                comment = item.comment.toPDFOrNull()
            )
            else -> null
        }
    }
}
