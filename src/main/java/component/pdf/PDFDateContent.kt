package component.pdf

import data.Percentage
import data.pdf.PDFBodyItem
import data.pdf.PDFCheckBox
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
 * Each subclass fixes allMedias once at construction; a null rich content adds no items.
 */
sealed class PDFDateContent(open val timelineInfo: PDFOnTimelineInfo, open val allMedias: List<PDFMedia>) {

    /**
     * Top medias come first, then those found in body, in order.
     */
    data class Entry(
            override val timelineInfo: PDFOnTimelineInfo,
            val topMedias: List<PDFMedia>,
            val title: List<PDFTextElement>,
            val body: List<PDFBodyItem>
    ) : PDFDateContent(timelineInfo, topMedias + body.getMedias())

    /**
     * allMedias comes from content alone; title and listItems add none.
     */
    data class Note(
            override val timelineInfo: PDFOnTimelineInfo,
            val isList: Boolean,
            val content: PDFRichContent,
            val title: List<PDFTextElement>,
            val listItems: List<PDFCollectionItem>
    ) : PDFDateContent(timelineInfo, content.allMedias)

    /**
     * Only medias is exposed; medias inside comment are left out of allMedias.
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
    ) : PDFDateContent(timelineInfo, comment?.run { this.allMedias } ?: emptyList())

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
     * Comment medias come before content medias, the reverse of CalendarSession's
     * note-then-comment order.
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
     * allMedias is taken as given, not derived from topMedias, and, being overridden in the
     * constructor, is the only subclass where it counts in equals and copy.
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
     * Listed medias precede those found in comment.
     */
    data class StatisticsSnapshot(
            override val timelineInfo: PDFOnTimelineInfo,
            val title: List<PDFTextElement>,
            val medias: List<PDFMedia>,
            val comment: PDFRichContent?
    ) : PDFDateContent(timelineInfo, medias + (comment?.run { this.allMedias } ?: emptyList()))
}
