/*
 * Builds PDF export data from timeline items. Only day items are kept; days are ordered by date
 * and each day's records by time, then split into groups by the limits on media files and entries
 * per document, and each group becomes one timeline PDF document with its own cache file. The
 * cover image, description and related entities come from the first organizer in the timeline
 * scope's filter and are the same for every part. The entry point is run, which calls
 * getCoverAndDescription once and getPDFDate for each day.
 */
package operation.pdf

import component.asset.EmojiProvider
import component.pdf.PDFExportOptions
import component.pdf.toPDFDateContent
import component.platform.getCacheFile
import data.pdf.PDFDate
import data.pdf.PDFDocument
import data.pdf.PDFDocumentExportData
import data.pdf.PDFEntity
import data.pdf.fileName
import data.pdf.toPDFHabitRecord
import data.pdf.toPDFTextElements
import data.repository.QuerySpec
import entity.Entity
import entity.HasCover
import entity.HasDescription
import org.welvitra.diary.appcore.business.operation.GetStaticDisplayableMediaFile
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getJIFile
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs
import java.io.File
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias

class GetPDFDocumentExportDataFromTimeline(
    val timelines: List<TimelineItem>,
    val repositories: Repositories,
    val emojiProvider: EmojiProvider,
    val options: PDFExportOptions,
    val querySpec: QuerySpec,
    val configs: TimelineConfigs
): Operation {

    suspend fun run(): List<PDFDocumentExportData> {
        //sort days by date and the records of each day by their time
        val timelinesSortedDays = timelines.filterIsInstance<TimelineItem.Day>().sortedBy { it.date }.map {
            // Only the copy's records are reordered. Records with equal times keep their incoming
            // order because sortedBy is stable.
            it.copy(timelineRecords = it.timelineRecords.sortedBy { record -> record.onTimelineInfo.dateTime })
        }

        //divide into smaller group of days if have to
        var temp = Temp()
        // addDay returns a Temp that is assigned back each time, so days reach it in ascending
        // date order.
        timelinesSortedDays.forEach {
            temp = temp.addDay(it, options.maxMediaFilesPerDocument, options.maxEntriesCountPerDocument)
        }
        val groupsOfDays: List<List<TimelineItem.Day>> = temp.finalize()

        //common elements
        val (coverImageFile, descriptionText, entities) = getCoverAndDescription()

        //documents
        return groupsOfDays.mapIndexed { i, group ->
            val pdfDates: List<PDFDate> = group.map { getPDFDate(it) }
            // The suffix appears only when there are several groups. For example, with three
            // groups the second document's title ends in " part 2 of 3".
            val extraPartTitle = if (groupsOfDays.size > 1) " part ${i + 1} of ${groupsOfDays.size}" else ""

            val document = PDFDocument.Timeline(
                (options.noExtensionName + extraPartTitle).toPDFTextElements(emojiProvider),
                descriptionText, coverImageFile, entities, pdfDates
            )

            // The index passed here starts at 0, unlike the 1-based number in the title.
            PDFDocumentExportData(i, document, repositories.fileHelper.getCacheFile(document.fileName()))
        }
    }

    private suspend fun getCoverAndDescription(): Triple<File?, String?, List<PDFEntity>> {
        // When the filter or its organizer list is null or empty, getItem receives null.
        val organizer = repositories.getItem(configs.scope.filter?.organizers?.firstOrNull())
        // A blank description becomes null, the same as having no description.
        val descriptionText = (organizer as? HasDescription)?.description.let { if (it.isNullOrBlank()) null else it }
        // Organizers that getItem cannot resolve are dropped rather than failing the export.
        val organizersOfOrganizer = (organizer?.allOrganizers ?: listOf()).mapNotNull {
            val organizer1 = repositories.getItem(it)
            if (organizer1 != null) PDFEntity(
                model = (organizer1 as Entity).model(),
                title = organizer1.title.toPDFTextElements(emojiProvider)
            ) else null
        }
        // Each step from cover to media file may return null, and any null leaves the document
        // without a cover.
        val coverImageFile = (organizer as? HasCover)?.let {
            it.cover?.run {
                this@GetPDFDocumentExportDataFromTimeline.repositories.getJIFile(this)?.let {
                    GetStaticDisplayableMediaFile(it, this@GetPDFDocumentExportDataFromTimeline.repositories).run()?.file
                }
            }
        }
        return Triple(coverImageFile, descriptionText, organizersOfOrganizer)
    }

    private suspend fun getPDFDate(day: TimelineItem.Day): PDFDate {
        // Records whose conversion returns null are left out of the day.
        val timelineContents = day.timelineRecords.mapNotNull { it.toPDFDateContent(repositories, emojiProvider) }
        return PDFDate(
            day.date,
            day.habits.map { it.toPDFHabitRecord(emojiProvider) },
            timelineContents
        )
    }
}

/**
 * This is the sum of the displayed media over all records. For example, records with 2 and 3
 * medias give 5, and a day with no records gives 0.
 */
internal fun TimelineItem.Day.getMediaCount(): Int = this
    .timelineRecords
    .sumOf { record ->
        record
            .displayingMedias
            .size
    }
