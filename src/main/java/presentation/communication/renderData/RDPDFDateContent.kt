/*
 * Mirrors each PDFDateContent variant as an RDPDFDateContent render-data class and converts
 * between them in one when expression. The sealed base carries timelineInfo and allMedias for
 * every variant. The conversion copies every other field one to one: nested values go through
 * their own toRD, and lists are mapped element by element in source order. Nullable parts such as
 * comment, note, progress or a snapshot's content stay null when absent. Because the when has no
 * else branch, any new PDFDateContent subtype fails to compile until a branch for it is added
 * here.
 */
package presentation.communication.renderData

import component.pdf.PDFDateContent

/**
 * The runtime subtype of the receiver selects the branch. Boolean, String and type fields are
 * copied as is, and nullable fields use safe calls, so a null comment stays null instead of
 * failing.
 */
fun PDFDateContent.toRD(): RDPDFDateContent {
    return when (this) {
        is PDFDateContent.Entry -> RDPDFDateContent.Entry(
            timelineInfo = timelineInfo.toRD(),
            allMedias = allMedias.map { it.toRD() },
            topMedias = topMedias.map { it.toRD() },
            title = title.map { it.toRD() },
            body = body.map { it.toRD() },
        )
        is PDFDateContent.Note -> RDPDFDateContent.Note(
            timelineInfo = timelineInfo.toRD(),
            isList = isList,
            content = content.toRD(),
            title = title.map { it.toRD() },
            listItems = listItems.map { it.toRD() },
            allMedias = allMedias.map { it.toRD() },
        )
        is PDFDateContent.NoteSnapshot -> RDPDFDateContent.NoteSnapshot(
            timelineInfo = timelineInfo.toRD(),
            isList = isList,
            title = title.map { it.toRD() },
            content = content?.toRD(),
            listItems = listItems.map { it.toRD() },
            comment = comment?.toRD(),
            allMedias = allMedias.map { it.toRD() },
        )
        is PDFDateContent.Objective -> RDPDFDateContent.Objective(
            timelineInfo = timelineInfo.toRD(),
            type = type,
            title = title.map { it.toRD() },
            isDone = isDone,
            swatch = swatch.toRD(),
            medias = medias.map { it.toRD() },
            describeTime = describeTime,
            comment = comment?.toRD(),
            progress = progress?.toRD(),
            allMedias = allMedias.map { it.toRD() }
        )
        is PDFDateContent.ObjectiveSnapshot -> RDPDFDateContent.ObjectiveSnapshot(
            timelineInfo = timelineInfo.toRD(),
            type = type,
            title = title.map { it.toRD() },
            comment = comment?.toRD(),
            progress = progress?.toRD(),
            allMedias = allMedias.map { it.toRD() }
        )
        is PDFDateContent.CalendarSession -> RDPDFDateContent.CalendarSession(
            timelineInfo = timelineInfo.toRD(),
            allMedias = allMedias.map { it.toRD() },
            title = title.map { it.toRD() },
            isDone = isDone,
            note = note?.toRD(),
            comment = comment?.toRD(),
            describeTime = describeTime,
            swatch = swatch.toRD(),
            completableItems = completableItems.map { it.toRD() },
        )
        is PDFDateContent.TrackingRecord -> RDPDFDateContent.TrackingRecord(
            timelineInfo = timelineInfo.toRD(),
            allMedias = allMedias.map { it.toRD() },
            topMedias = topMedias.map { it.toRD() },
            title = title.map { it.toRD() },
            sections = sections.map { it.toRD() },
            swatch = swatch?.toRD(),
            textNote = textNote.map { it.toRD() },
        )
        is PDFDateContent.StatisticsSnapshot -> RDPDFDateContent.StatisticsSnapshot(
            timelineInfo = timelineInfo.toRD(),
            title = title.map { it.toRD() },
            medias = medias.map { it.toRD() },
            comment = comment?.toRD(),
            allMedias = allMedias.map { it.toRD() },
        )
    }
}

/**
 * Lets callers read timelineInfo and allMedias without knowing the subtype. Each subclass
 * overrides both with its own constructor properties and hands the same values up to the base.
 */
sealed class RDPDFDateContent(open val timelineInfo: RDPDFOnTimelineInfo, open val allMedias: List<RDPDFMedia>) {
    /**
     * topMedias is mapped independently of allMedias, so neither list is derived from the other.
     */
    data class Entry(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val topMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val body: List<RDPDFBodyItem>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * The conversion always fills both content and listItems, whatever the value of isList;
     * nothing here chooses between them.
     */
    data class Note(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val isList: Boolean,
        val content: RDPDFRichContent,
        val title: List<RDPDFTextElement>,
        val listItems: List<RDPDFCollectionItem>,
        override val allMedias: List<RDPDFMedia>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * note and comment are optional. completableItems keeps the source checkbox order, and
     * describeTime is passed through unchanged as a String.
     */
    data class CalendarSession(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val isDone: Boolean,
        val note: RDPDFRichContent?,
        val comment: RDPDFRichContent?,
        val describeTime: String,
        val swatch: RDSwatch,
        val completableItems: List<RDPDFCheckBox>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Unlike Objective, this has no isDone, swatch, medias or describeTime. Both comment and
     * progress may be null.
     */
    data class ObjectiveSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val type: String,
        val title: List<RDPDFTextElement>,
        val comment: RDPDFRichContent?,
        val progress: RDPercentage?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * medias is mapped separately from allMedias, so the two lists may differ. progress is null
     * when the source has none.
     */
    data class Objective(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val type: String,
        val title: List<RDPDFTextElement>,
        val isDone: Boolean,
        val swatch: RDSwatch,
        val medias: List<RDPDFMedia>,
        val describeTime: String,
        val comment: RDPDFRichContent?,
        val progress: RDPercentage?,
        override val allMedias: List<RDPDFMedia>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Differs from Note in that content is nullable and an optional comment may be attached.
     */
    data class NoteSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val isList: Boolean,
        val title: List<RDPDFTextElement>,
        val content: RDPDFRichContent?,
        val listItems: List<RDPDFCollectionItem>,
        val comment: RDPDFRichContent?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Keeps medias alongside allMedias with an optional comment, and has no swatch or done state.
     */
    data class StatisticsSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val title: List<RDPDFTextElement>,
        val medias: List<RDPDFMedia>,
        val comment: RDPDFRichContent?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * This is the only variant whose swatch is nullable. sections and textNote are mapped element
     * by element.
     */
    data class TrackingRecord(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val topMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val sections: List<RDUITrackingSection>,
        val swatch: RDSwatch?,
        val textNote: List<RDPDFTextElement>
    ) : RDPDFDateContent(timelineInfo, allMedias)
}
