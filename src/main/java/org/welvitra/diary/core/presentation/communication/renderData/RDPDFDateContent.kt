/*
 * Each kind of PDF date content has a matching render-data subtype, and the two convert one to
 * one. toRD switches on the source subtype and builds the matching RDPDFDateContent subclass. It
 * copies plain flags and strings unchanged and converts every nested element with that element's
 * own toRD. Every subtype carries timelineInfo and allMedias, and the sealed base exposes both, so
 * callers can read them without checking the subtype.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.pdf.PDFDateContent

/**
 * Lists are mapped element by element, so order and length carry over and an empty list stays
 * empty. Optional parts use ?.toRD, so a missing comment, note, content, progress or swatch stays
 * null. Objective and CalendarSession take their time string from describeTime, and progress
 * becomes percentage, so these fields are renamed during conversion.
 */
fun PDFDateContent.toRD(): RDPDFDateContent = when (this) {
    is PDFDateContent.Entry -> RDPDFDateContent.Entry(
        timelineInfo = timelineInfo.toRD(),
        allMedias = allMedias.map { it.toRD() },
        topMedias = topMedias.map { it.toRD() },
        title = title.map { it.toRD() },
        body = body.map { it.toRD() }
    )
    is PDFDateContent.Note -> RDPDFDateContent.Note(
        timelineInfo = timelineInfo.toRD(),
        isList = isList,
        content = content.toRD(),
        title = title.map { it.toRD() },
        listItems = listItems.map { it.toRD() },
        allMedias = allMedias.map { it.toRD() }
    )
    is PDFDateContent.Objective -> RDPDFDateContent.Objective(
        timelineInfo = timelineInfo.toRD(),
        allMedias = allMedias.map { it.toRD() },
        type = type,
        title = title.map { it.toRD() },
        isDone = isDone,
        swatch = swatch.toRD(),
        medias = medias.map { it.toRD() },
        time = describeTime,
        comment = comment?.toRD(),
        percentage = progress?.toRD()
    )
    is PDFDateContent.CalendarSession -> RDPDFDateContent.CalendarSession(
        timelineInfo = timelineInfo.toRD(),
        allMedias = allMedias.map { it.toRD() },
        title = title.map { it.toRD() },
        isDone = isDone,
        note = note?.toRD(),
        comment = comment?.toRD(),
        time = describeTime,
        swatch = swatch.toRD(),
        completableItems = completableItems.map { it.toRD() }
    )
    is PDFDateContent.TrackingRecord -> RDPDFDateContent.TrackingRecord(
            timelineInfo = timelineInfo.toRD(),
            allMedias = allMedias.map { it.toRD() },
            topMedias = topMedias.map { it.toRD() },
            title = title.map { it.toRD() },
            sections = sections.map { it.toRD() },
            swatch = swatch?.toRD(),
            textNote = textNote.map { it.toRD() }
    )
    is PDFDateContent.NoteSnapshot -> RDPDFDateContent.NoteSnapshot(
        timelineInfo = timelineInfo.toRD(),
        isList = isList,
        title = title.map { it.toRD() },
        content = content?.toRD(),
        listItems = listItems.map { it.toRD() },
        comment = comment?.toRD(),
        allMedias = allMedias.map { it.toRD() }
    )
    is PDFDateContent.ObjectiveSnapshot -> RDPDFDateContent.ObjectiveSnapshot(
            timelineInfo = timelineInfo.toRD(),
            type = type,
            title = title.map { it.toRD() },
            comment = comment?.toRD(),
            percentage = progress?.toRD(),
            allMedias = allMedias.map { it.toRD() }
    )
    is PDFDateContent.StatisticsSnapshot -> RDPDFDateContent.StatisticsSnapshot(
            timelineInfo = timelineInfo.toRD(),
            title = title.map { it.toRD() },
            medias = medias.map { it.toRD() },
            comment = comment?.toRD(),
            allMedias = allMedias.map { it.toRD() }
    )

}

/**
 * Each subclass declares timelineInfo and allMedias as its own overriding constructor properties
 * and passes the same values to this constructor. The base getters and the data-class equality,
 * copy and toString therefore all see one pair of values.
 */
sealed class RDPDFDateContent(open val timelineInfo: RDPDFOnTimelineInfo, open val allMedias: List<RDPDFMedia>) {
    /**
     * topMedias is a separate list from allMedias, and body holds the entry's body items in source
     * order.
     */
    data class Entry(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val topMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val body: List<RDPDFBodyItem>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * content is required here, while NoteSnapshot allows it to be null. isList is copied as given
     * and is not checked against listItems.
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
     * note and comment are optional, but swatch is always present. time is a preformatted string,
     * not a parsed value.
     */
    data class CalendarSession(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val isDone: Boolean,
        val note: RDPDFRichContent?,
        val comment: RDPDFRichContent?,
        val time: String,
        val swatch: RDSwatch,
        val completableItems: List<RDPDFCheckBox>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Unlike Objective, this holds no done flag, swatch, time or separate medias list, only type,
     * title, an optional comment and an optional percentage.
     */
    data class ObjectiveSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val type: String,
        val title: List<RDPDFTextElement>,
        val comment: RDPDFRichContent?,
        val percentage: RDPercentage?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * medias is kept apart from allMedias, and the converter fills each one from its own source
     * list.
     */
    data class Objective(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val type: String,
        val title: List<RDPDFTextElement>,
        val isDone: Boolean,
        val swatch: RDSwatch,
        val medias: List<RDPDFMedia>,
        val time: String,
        val comment: RDPDFRichContent?,
        val percentage: RDPercentage?,
        override val allMedias: List<RDPDFMedia>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Both content and comment may be null here.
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
     * medias and allMedias come from separate source lists, as in Objective.
     */
    data class StatisticsSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val title: List<RDPDFTextElement>,
        val medias: List<RDPDFMedia>,
        val comment: RDPDFRichContent?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * swatch may be null here, unlike in Objective and CalendarSession. textNote is a list of text
     * elements rather than rich content, and sections holds the tracking sections in source order.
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
