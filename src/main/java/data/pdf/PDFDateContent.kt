/*
 * Converts a diary timeline record into one PDFDateContent value that a PDF export can lay out,
 * with one sealed subtype per kind of record. toPDFDateContent first converts the record's
 * timeline info, then picks a branch by record type. Each branch wraps its suspending conversions
 * in singles and zips them into the matching subtype: titles become text elements with emoji,
 * medias are resolved through the repositories, and notes and comments become rich content. Each
 * subtype gathers its allMedias from its own parts when it is built, and records with no matching
 * branch throw IllegalArgumentException once the chain runs.
 */
package data.pdf

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import data.Percentage
import entity.support.UITrackingSection
import org.welvitra.diary.appcore.entity.support.Swatch
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import component.asset.EmojiProvider
import component.textBody.superEditor.SEAttribute
import entity.support.CompletableItemState
import entity.support.TaskStage
import entity.support.format
import entity.support.objective.GoalState
import entity.support.ui.UIGoal
import entity.support.ui.UINote
import entity.support.ui.UIRichContent
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITrackingRecord
import entity.support.ui.isBlank
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.orSingleOfNull

/**
 * Each subtype passes timelineInfo and a media list computed from its own fields to this
 * constructor, so allMedias is fixed at construction and each subtype decides which of its parts
 * count toward it.
 */
sealed class PDFDateContent(
    open val timelineInfo: PDFOnTimelineInfo,
    open val allMedias: List<PDFMedia>
) {
    /**
     * allMedias comes from the rich content alone; title and checkbox items carry no media.
     */
    data class Note(
        override val timelineInfo: PDFOnTimelineInfo,
        val isList: Boolean,
        val content: PDFRichContent,
        val title: List<PDFTextElement>,
        val listItems: List<PDFCheckBox>
    ) : PDFDateContent(
        timelineInfo,
        content.allMedias
    )

    /**
     * allMedias lists the top medias first, then whatever getMedias finds in the body items, in
     * that order.
     */
    data class Entry(
        override val timelineInfo: PDFOnTimelineInfo,
        val topMedias: List<PDFMedia>,
        val title: List<PDFTextElement>,
        val body: List<PDFBodyItem>
    ) : PDFDateContent(
        timelineInfo,
        topMedias + body.getMedias()
    )
    /**
     * allMedias is the note's medias followed by the comment's medias; listOfNotNull drops
     * whichever is null, so a session with neither has an empty list.
     */
    data class CalendarSession(
        override val timelineInfo: PDFOnTimelineInfo,
        val title: List<PDFTextElement>,
        val parent: PDFEntity?,
        val isDone: Boolean,
        val note: PDFRichContent?,
        val describeTime: String,
        val swatch: Swatch,
        val comment: PDFRichContent?,
        val completableItems: List<PDFCheckBox>
    ) : PDFDateContent(timelineInfo, listOfNotNull(note, comment).flatMap { it.allMedias })

    /**
     * Here the comment's medias come before the content's medias, the opposite order to
     * CalendarSession; a list snapshot has null content, so only comment medias remain.
     */
    data class NoteSnapshot(
        override val timelineInfo: PDFOnTimelineInfo,
        val isList: Boolean,
        val title: List<PDFTextElement>,
        val content: PDFRichContent?,
        val listItems: List<PDFCheckBox>,
        val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, listOfNotNull(comment, content).flatMap { it.allMedias } )
    /**
     * The representative medias come first, then the comment's medias, or nothing more when the
     * comment is null.
     */
    data class StatisticsSnapshot(
        override val timelineInfo: PDFOnTimelineInfo,
        val title: List<PDFTextElement>,
        val medias: List<PDFMedia>,
        val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, medias + (comment?.let { it.allMedias } ?: emptyList()))

    /**
     * allMedias is exactly the medias list passed in, so the comment's own medias are not part of
     * it.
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
     * Only the comment can contribute medias, giving an empty list when there is no comment.
     */
    data class ObjectiveSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val type: String,
            val title: List<PDFTextElement>,
            val comment: PDFRichContent?,
            val progress: Percentage?
    ) : PDFDateContent(timelineInfo, comment?.let { it.allMedias } ?: emptyList())

    /**
     * allMedias is overridden with the list given by the caller, which the mapper below fills from
     * the tracked item's full media list, separate from topMedias.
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
}

/**
 * Builds the PDF form of this record lazily: nothing converts until the returned Maybe is
 * subscribed, and every conversion uses the passed repositories for media lookup and emojiProvider
 * for emoji in text.
 */
fun UITimelineRecord.toPDFDateContent(
    repositories: Repositories,
    emojiProvider: EmojiProvider,
): Maybe<PDFDateContent> {

    // Called only from the flatMap at the end, so every branch already has the converted timeline
    // info and any throw below happens while the chain runs, not when toPDFDateContent is called.
    fun toResult(onTimelineInfo: PDFOnTimelineInfo) : Single<PDFDateContent>  {
        // The labelled this refers to the extension receiver, and binding it to record lets each
        // branch use the smart-cast subtype.
        return when (val record = this@toPDFDateContent) {
            is UITimelineRecord.Entry -> {
                // zip hands the three results to the lambda in argument order (title, top medias,
                // body), whichever conversion finishes first.
                zip(
                    singleFromCoroutine { record.displayingTitle.toPDFTextElements(emojiProvider) },
                    singleFromCoroutine { record.topMedias.toPDFMedias(repositories) },
                    singleFromCoroutine { record.body!!.toPDFBodyItems(repositories, emojiProvider) }
                ) { title, topMedias, body ->
                    PDFDateContent.Entry(
                        timelineInfo = onTimelineInfo,
                        topMedias = topMedias,
                        title = title,
                        body = body
                    )
                }
            }

            // A record whose item no longer exists is not exported, like the unsupported items below.
            is UITimelineRecord.TimelineItem.Invalid -> throw IllegalArgumentException()

            is UITimelineRecord.TimelineItem.Valid -> {
                // Bound to a local val so the when below can smart-cast it in every branch.
                val timelineItem = record.timelineItem
                // Only calendar sessions, goals, notes, snapshots, tasks and tracking records are
                // handled; any other item type reaches the else branch and throws.
                when (timelineItem) {
                    is UIScheduledDateItem.CalendarSession -> {
                        // Blank note and comment are never converted; their slots are filled
                        // through orSingleOfNull instead, so the combiner receives five values in
                        // the order title, note, comment, parent, subtasks.
                        zip(
                            singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                            orSingleOfNull(if (!timelineItem.note.isBlank()) singleFromCoroutine { timelineItem.note.toPDFRichContent(repositories, emojiProvider) } else null),
                            orSingleOfNull(if (!timelineItem.comment.isBlank()) singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) } else null),
                            maybeOfNotNull(timelineItem.parent).flatMap { singleFromCoroutine { it.toPDFEntity(emojiProvider) }.notNull() }.asSingleOfNullable(),
                            timelineItem.subtasks.flatMapSingleEach {
                                // A subtask becomes Done only when its state equals
                                // CompletableItemState.Ended.Completed; any other state maps to
                                // OnDue, with the same title text either way.
                                singleFromCoroutine { it.title.toPDFTextElements(emojiProvider) }.map {texts ->
                                    if (it.state == CompletableItemState.Ended.Completed) PDFCheckBox.Done(texts) else PDFCheckBox.OnDue(texts)
                                }
                            },
                        ) {title, note, comment, parent, subtask ->
                            PDFDateContent.CalendarSession(
                                timelineInfo = onTimelineInfo,
                                title = title,
                                parent = parent,
                                isDone = timelineItem.completableState is CompletableItemState.Ended.Completed,
                                note = note,
                                describeTime = onTimelineInfo.dateTime.formatTimeStamp(),
                                swatch = timelineItem.swatch ?: Swatch.defaultValue(),
                                comment = comment,
                                completableItems = subtask
                            )
                        }
                    }

                    is UIGoal -> {
                        // Same pattern as tasks: displaying medias, displaying title, then an
                        // optional comment.
                        zip(
                            singleFromCoroutine { timelineItem.displayingMedias.toPDFMedias(repositories) },
                            singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                            if (!timelineItem.comment.isBlank()) {
                                // Converted only when the comment has content, so blank comments
                                // never reach the PDF.
                                singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) }
                            } else {
                                // Emitting null keeps the zip complete; the Objective then has a
                                // null comment.
                                singleOf(null)
                            }
                        ) { medias, title, comment ->
                            PDFDateContent.Objective(timelineInfo = onTimelineInfo,
                                type = "Goal",
                                title = title,
                                isDone = timelineItem.state is GoalState.Single.Finalized && timelineItem.state !is GoalState.Single.Finalized.Dismissed,
                                swatch = timelineItem.swatch ?: Swatch.defaultValue(),
                                medias = medias,
                                describeTime = timelineItem.entity.metaData.dateCreated.formatTimeStamp(),
                                comment = comment,
                                progress = timelineItem.progress
                            )
                        }
                    }

                    is UINote -> {
                        // The rich content joins the note's top medias and body into one
                        // UIRichContent, and the checkbox list is built in two parts: on-due plus
                        // snoozed items first, then finished items.
                        zip(
                            singleFromCoroutine { timelineItem.title.toPDFTextElements(emojiProvider) },
                            singleFromCoroutine { UIRichContent(timelineItem.topMedias, timelineItem.body).toPDFRichContent(repositories, emojiProvider) },
                            (timelineItem.onDueItems + timelineItem.snoozedItems).flatMapSingleEach {
                                // Snoozed items are shown exactly like on-due ones, as unchecked
                                // OnDue boxes.
                                singleFromCoroutine { it.title.toPDFTextElements(emojiProvider) }.map {
                                    PDFCheckBox.OnDue(it)
                                }
                            },
                            timelineItem.finishedItems.flatMapSingleEach { item ->
                                singleFromCoroutine { item.title.toPDFTextElements(emojiProvider) }.map {
                                    // Finished items split by state: NoteItemState.Done gives a
                                    // checked box and every other finished state gives a Dismissed
                                    // box.
                                    when {
                                        item.state is NoteItemState.Done -> PDFCheckBox.Done(it)
                                        else -> PDFCheckBox.Dismissed(it.map {
                                            // Dismissed items get strikethrough added to each text
                                            // run, while emoji elements pass through unchanged;
                                            // for example title runs [Text "buy", Emoji] become
                                            // [Text "buy" with Strikethrough, Emoji].
                                            when (it) {
                                                is PDFTextElement.Text -> it.copy(attributes = it.attributes.plus(SEAttribute.Strikethrough))
                                                is PDFTextElement.Emoji -> it
                                            }
                                        })
                                    }
                                }
                            }
                        ) { title, richContent, onDue, finished ->
                            PDFDateContent.Note(onTimelineInfo, timelineItem.isList, richContent, title, onDue + finished)
                        }
                    }

                    is UISnapshot -> {
                        // Snapshots have four kinds, each mapped to its own snapshot subtype; list
                        // and text note snapshots share NoteSnapshot and differ in isList, content
                        // and listItems.
                        when (timelineItem) {
                            is UISnapshot.Note.List -> {
                                // The combiner takes five values, so the converted top medias are
                                // received as the ignored second argument; content stays null and
                                // listItems is on-due items followed by finished ones.
                                zip(
                                    singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                                    singleFromCoroutine { timelineItem.topMedias.toPDFMedias(repositories) },
                                    timelineItem.onDue.flatMapSingleEach {
                                        singleFromCoroutine { it.title.toPDFTextElements(emojiProvider) }.map {
                                            // Every on-due entry in the snapshot becomes an
                                            // unchecked box.
                                            PDFCheckBox.OnDue(it)
                                        }
                                    },
                                    timelineItem.finished.flatMapSingleEach { item ->
                                        singleFromCoroutine { item.title.toPDFTextElements(emojiProvider) }.map {
                                            when {
                                                // Snapshot items carry a dismissed flag instead of a
                                                // state: false gives Done, true gives Dismissed with
                                                // struck-through text, as in the live note branch.
                                                !item.dismissed -> PDFCheckBox.Done(it)
                                                else -> PDFCheckBox.Dismissed(it.map {
                                                    when (it) {
                                                        is PDFTextElement.Text -> it.copy(attributes = it.attributes.plus(SEAttribute.Strikethrough))
                                                        is PDFTextElement.Emoji -> it
                                                    }
                                                })
                                            }
                                        }
                                    },
                                    orSingleOfNull(if (!timelineItem.comment.isBlank()) singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) } else null)
                                ) { title, _, onDue, finished, comment ->
                                    PDFDateContent.NoteSnapshot(
                                        timelineInfo = onTimelineInfo,
                                        isList = true,
                                        title = title,
                                        content = null,
                                        listItems = onDue + finished,
                                        comment = comment,
                                    )
                                }
                            }

                            is UISnapshot.Note.Text -> {
                                // A text snapshot keeps its content as rich content and has no
                                // checkbox items.
                                zip(
                                    singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                                    singleFromCoroutine { timelineItem.content.toPDFRichContent(repositories, emojiProvider) },
                                    orSingleOfNull(if (!timelineItem.comment.isBlank()) singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) } else null)
                                ) { title, content, comment ->
                                    PDFDateContent.NoteSnapshot(
                                        timelineInfo = onTimelineInfo,
                                        isList = false,
                                        title = title,
                                        content = content,
                                        listItems = emptyList(),
                                        comment = comment,
                                    )
                                }
                            }

                            is UISnapshot.Objective -> {
                                // The type label comes from the localized strings according to
                                // which objective kind the snapshot holds; progress is copied as
                                // is and may be null.
                                zip(
                                    singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                                    orSingleOfNull(if (!timelineItem.comment.isBlank()) singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) } else null)
                                ) { title, comment ->
                                    PDFDateContent.ObjectiveSnapshot(
                                        timelineInfo = onTimelineInfo,
                                        type = when (timelineItem) {
                                            is UISnapshot.Objective.Goal -> DI.strings.goal
                                            is UISnapshot.Objective.Task -> DI.strings.task
                                            is UISnapshot.Objective.Habit -> DI.strings.habit
                                        },
                                        title = title,
                                        comment = comment,
                                        progress = timelineItem.progress
                                    )
                                }
                            }

                            is UISnapshot.Statistics -> {
                                // A statistics snapshot has no title to convert: its title is one
                                // plain Text element holding the formatted range, and its medias
                                // are the media fields of the representative medias.
                                zip(
                                    singleFromCoroutine { timelineItem.representativeMedias.map { it.media }.toPDFMedias(repositories) },
                                    if (!timelineItem.comment.isBlank()) {
                                        // A blank comment yields singleOf(null) rather than a
                                        // conversion, so StatisticsSnapshot gets a null comment.
                                        singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) }
                                    } else singleOf(null)
                                ) { medias, comment ->
                                    PDFDateContent.StatisticsSnapshot(
                                        timelineInfo = onTimelineInfo,
                                        title = listOf(PDFTextElement.Text(timelineItem.range.format())),
                                        medias = medias,
                                        comment = comment,
                                    )
                                }
                            }
                        }
                    }

                    is UITask -> {
                        // The task label comes from the localized strings, and isDone holds only
                        // for the Done stage under Started.Finalized; describeTime is the task
                        // entity's creation time, not the timeline date.
                        zip(
                            singleFromCoroutine { timelineItem.displayingMedias.toPDFMedias(repositories) },
                            singleFromCoroutine { timelineItem.displayingTitle.toPDFTextElements(emojiProvider) },
                            if (!timelineItem.comment.isBlank()) {
                                // Only a non-blank comment is converted into rich content.
                                singleFromCoroutine { timelineItem.comment.toPDFRichContent(repositories, emojiProvider) }
                            } else {
                                // A blank comment still supplies a value, so zip can emit.
                                singleOf(null)
                            }
                        ) { medias, title, comment ->
                            PDFDateContent.Objective(
                                timelineInfo = onTimelineInfo,
                                type = DI.strings.task,
                                title = title,
                                isDone = timelineItem.stage is TaskStage.Single.Started.Finalized.Done,
                                swatch = timelineItem.swatch ?: Swatch.defaultValue(),
                                medias = medias,
                                describeTime = timelineItem.entity.metaData.dateCreated.formatTimeStamp(),
                                comment = comment,
                                progress = timelineItem.progress
                            )
                        }
                    }

                    is UITrackingRecord -> {
                        // Top medias and all medias are resolved separately, and the title comes
                        // from the tracker rather than the record; the combiner receives them in
                        // that order, followed by the text note.
                        zip(
                            singleFromCoroutine { timelineItem.topMedias.toPDFMedias(repositories) },
                            singleFromCoroutine { timelineItem.allMedias.toPDFMedias(repositories) },
                            singleFromCoroutine { timelineItem.tracker.title.toPDFTextElements(emojiProvider) },
                            singleFromCoroutine { timelineItem.textNote.toPDFTextElements(emojiProvider) }
                        ) { topMedias, displayingMedias, displayingTitle, note ->
                            PDFDateContent.TrackingRecord(
                                timelineInfo = onTimelineInfo,
                                topMedias = topMedias,
                                allMedias = displayingMedias,
                                title = displayingTitle,
                                // only sections with at least one activated field
                                sections = timelineItem.sections
                                    .filter { it.fields.contains { it.activated } },
                                swatch = timelineItem.swatch,
                                textNote = note
                            )
                        }
                    }

                    else -> throw IllegalArgumentException()
                }
            }
        }
    }

    // onTimelineInfo here is the receiver's own property, converted first; its result is passed to
    // toResult, and asMaybe turns the final Single into the Maybe this function returns.
    return singleFromCoroutine { onTimelineInfo.toPDFOnTimelineInfo(emojiProvider) }.flatMap { onTimelineInfo ->
        toResult(onTimelineInfo)
    }.asMaybe()
}
