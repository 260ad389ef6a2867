package presentation.communication.renderData

/**
 * Sealed, so a `when` over these subtypes without an else branch must list every case, and adding
 * a subtype breaks such call sites until they handle it. Each subtype overrides both properties
 * and passes the same values up, so reading them through the base type gives the subtype's values.
 */
sealed class RDPDFDateContent(open val timelineInfo: RDPDFOnTimelineInfo, open val allMedias: List<RDPDFMedia>) {
    data class Entry(
        override val timelineInfo: RDPDFOnTimelineInfo,
        override val allMedias: List<RDPDFMedia>,
        val topMedias: List<RDPDFMedia>,
        val title: List<RDPDFTextElement>,
        val body: List<RDPDFBodyItem>
    ) : RDPDFDateContent(timelineInfo, allMedias)

    data class Note(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val isList: Boolean,
        val content: RDPDFRichContent,
        val title: List<RDPDFTextElement>,
        val listItems: List<RDPDFCollectionItem>,
        override val allMedias: List<RDPDFMedia>
    ) : RDPDFDateContent(timelineInfo, allMedias)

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

    data class ObjectiveSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val type: String,
        val title: List<RDPDFTextElement>,
        val comment: RDPDFRichContent?,
        val progress: RDPercentage?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Nothing here derives allMedias from medias, so the two lists are set independently by
     * whoever builds this.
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
     * Unlike Note, content may be null here.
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

    data class StatisticsSnapshot(
        override val timelineInfo: RDPDFOnTimelineInfo,
        val title: List<RDPDFTextElement>,
        val medias: List<RDPDFMedia>,
        val comment: RDPDFRichContent?,
        override val allMedias: List<RDPDFMedia>,
    ) : RDPDFDateContent(timelineInfo, allMedias)

    /**
     * Unlike CalendarSession and Objective, swatch may be null here.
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
