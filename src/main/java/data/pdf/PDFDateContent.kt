package data.pdf

import data.Percentage
import entity.support.UITrackingSection
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Each case passes the media it collects from its own parts, so allMedias is fixed when the object
 * is built.
 */
sealed class PDFDateContent(
    open val timelineInfo: PDFOnTimelineInfo,
    open val allMedias: List<PDFMedia>
) {
    data class Note(
        override val timelineInfo: PDFOnTimelineInfo,
        val isList: Boolean,
        val content: PDFRichContent,
        val title: List<PDFTextElement>,
        val listItems: List<PDFCheckBox>
    ) : PDFDateContent(
        timelineInfo,
        getAllMedias(content)
    )

    /**
     * Top media are listed ahead of media found in the body.
     */
    data class Entry(
        override val timelineInfo: PDFOnTimelineInfo,
        val topMedias: List<PDFMedia>,
        val title: List<PDFTextElement>,
        val body: List<PDFBodyItem>
    ) : PDFDateContent(
        timelineInfo,
        topMedias + getMedias(body)
    )
    /**
     * A null note or comment adds no media.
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
    ) : PDFDateContent(timelineInfo, listOfNotNull(note, comment).flatMap { getAllMedias(it) })

    /**
     * Comment media come before content media, the reverse of CalendarSession's note-then-comment
     * order.
     */
    data class NoteSnapshot(
        override val timelineInfo: PDFOnTimelineInfo,
        val isList: Boolean,
        val title: List<PDFTextElement>,
        val content: PDFRichContent?,
        val listItems: List<PDFCheckBox>,
        val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, listOfNotNull(comment, content).flatMap { getAllMedias(it) } )
    data class StatisticsSnapshot(
        override val timelineInfo: PDFOnTimelineInfo,
        val title: List<PDFTextElement>,
        val medias: List<PDFMedia>,
        val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, medias + (comment?.let { getAllMedias(it) } ?: emptyList()))

    /**
     * allMedias is just medias; the comment is not scanned for media.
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

    data class ObjectiveSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val type: String,
            val title: List<PDFTextElement>,
            val comment: PDFRichContent?,
            val progress: Percentage?
    ) : PDFDateContent(timelineInfo, comment?.let { getAllMedias(it) } ?: emptyList())

    /**
     * Unlike the other cases, allMedias is supplied by the caller rather than derived, so it is
     * not built from topMedias here; the caller decides what it contains.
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
