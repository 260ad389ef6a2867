package org.welvitra.diary.core.presentation.communication.renderData

import component.pdf.PDFDateContent

/**
 * The when is the return value and has no else branch, so the compiler requires a branch for every
 * subtype; a new PDFDateContent subtype will not build until it is mapped here. Each list is
 * converted element by element, keeping order, and an empty list stays empty. Nullable fields go
 * through ?.toRD(), so a missing comment, note, progress, content or swatch stays null. Some
 * fields change names: progress becomes percentage, and describeTime becomes time without
 * conversion.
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
