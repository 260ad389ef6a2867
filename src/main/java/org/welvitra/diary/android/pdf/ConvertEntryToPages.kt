/*
 * Turns one diary entry into a list of fixed-size print pages. It first builds a stream of
 * printable elements in print order: the photos that belong to no group, the title, the formatted
 * creation date, the body text pieces with grouped photos expanded where their markers sit, and a
 * details block with resolved titles and the place title. Photos whose bounds cannot be read are
 * dropped, and the rest are scaled to the page by calculatePrintSize. The elements are then packed
 * into pages in order, body text is split at spaces so it flows across pages, and pages are
 * numbered consecutively from startPageNumber.
 */
package org.welvitra.diary.android.pdf

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import io.reactivex.Observable

import java.io.File

import org.welvitra.diary.android.pdf.EntryPrintElement.BodyText
import org.welvitra.diary.appcore.business.operation.GetPhotoEntitiesForContainer
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.component.photo.BitmapSize
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.getActivity
import org.welvitra.diary.utils.extensionFunction.getCategory
import org.welvitra.diary.utils.extensionFunction.getPerson
import org.welvitra.diary.utils.extensionFunction.getPlace
import org.welvitra.diary.utils.extensionFunction.getProgress
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getTag

/**
 * startPageNumber is the number given to the first page produced; pageWidth and pageHeight are
 * compared directly with element heights and text layout heights.
 */
class ConvertEntryToPages(
    val entry: Entry, val pageWidth: Int, val pageHeight: Int,
    val startPageNumber: Int,
    val photoStorage: PhotoStorage
) {
    /**
     * Blocks the calling thread until the photo queries and the packing finish; the result always
     * has at least one page because the title, date and details elements are always emitted.
     */
    fun run(): List<MyPage> {
        // Captured by the packing step: each new page takes the current value and then advances
        // it, so the numbering has no gaps.
        var pageNumber = startPageNumber
        return GetPhotoEntitiesForContainer(entry as HasPhoto, getRepositories()).run()
                .flatMapObservable {
                    // Only photos without a group are printed here, ahead of the title; grouped
                    // photos are printed at their markers in the text (see textToElements).
                    it.toIterableObservable().filter { it.group == null }
                }.flatMapMaybe { photo ->
                    GetUsableLocalPhotoFile(photo, photoStorage, false)
                            .run()
                            .map { it to readBitmapSize(it.file) }
                            .filter { it.second != null }
                            .map { (photoFile, size) ->
                                size!!.calculatePrintSize(pageWidth, pageHeight, MyPage.BOTH_SIDE_MARGIN)
                                        .run { PrintPhoto(photoFile.file, first, second) }
                            }
                }.map(::toPhotoElement)
                .concatWith(Observable.just(
                        EntryPrintElement.Title(entry.title),
                        EntryPrintElement.Date(entry.dateCreated.formatTimeStamp())
                ))
                .concatWith(textToElements(entry.text))
                .concatWith(Observable.just(EntryPrintElement.Detail(
                        collectPrintDetails(entry),
                        entry.place?.let { getPlace(it)?.title }
                )))
                // Fill the last page while there is room; body text is split across pages, other elements start a new page
                .scan(ArrayList<MyPage>()) { pages, it ->
                    pages.lastOrNull()?.apply {
                        // Room left on the last page after one margin and the heights of its
                        // elements; e.g. with a page height of 1000, a margin of 40 and elements
                        // totalling 600, it is 360.
                        val availableHeight = pageHeight - MyPage.BOTH_SIDE_MARGIN - elements.sumBy { it.getHeight(pageWidth) }
                        // Body text starts on a partly filled page only when more than a margin's
                        // height remains and the page has no body text yet, so a page never holds
                        // two body text elements.
                        if (availableHeight > MyPage.BOTH_SIDE_MARGIN && it is BodyText && elements.any { it is BodyText }.not()) {
                            // The first chunk must fit the remaining room minus the body text
                            // paddings; later chunks may use a full page's text height.
                            splitTextIntoLines(it.bodyText, availableHeight - MyPage.BODY_TEXT_PADDINGS,
                                    pageHeight - MyPage.BOTH_SIDE_MARGIN - MyPage.BODY_TEXT_PADDINGS,
                                    MyPage.BODY_TEXT_SIZE.toInt(), pageWidth - MyPage.BOTH_SIDE_MARGIN)
                                    .forEachIndexed { index, text ->
                                        val bodyTextElement = BodyText(text)
                                        // The first chunk joins the current page; every later
                                        // chunk gets a page of its own.
                                        if (index == 0) {
                                            this.elements += bodyTextElement
                                        }else {
                                            pages.add(MyPage(mutableListOf(bodyTextElement), pageNumber++))
                                        }
                                    }
                        }else if (it !is BodyText && it.getHeight(pageWidth) < availableHeight) {
                            // A non-text element is added only if it is strictly shorter than the
                            // remaining room; otherwise the last branch gives it a new page.
                            this.elements += it
                        }else if (it is BodyText) {
                            // Text that can't start here, because there is too little room or the
                            // page already holds body text, is split with full-page limits, and
                            // every chunk goes on a new page.
                            splitTextIntoLines(it.bodyText, pageHeight - MyPage.BOTH_SIDE_MARGIN - MyPage.BODY_TEXT_PADDINGS,
                                    pageHeight - MyPage.BOTH_SIDE_MARGIN - MyPage.BODY_TEXT_PADDINGS,
                                    MyPage.BODY_TEXT_SIZE.toInt(), pageWidth - MyPage.BOTH_SIDE_MARGIN)
                                    .forEach { text -> pages.add(MyPage(mutableListOf(BodyText(text)), pageNumber++)) }
                        }else {
                            // An element taller than the remaining room opens a new page even if
                            // it is taller than a whole page; it is never split.
                            pages.add(MyPage(mutableListOf(it), pageNumber++))
                        }
                    } ?:
                            pages.add(MyPage(mutableListOf(it), pageNumber++))
                    // The same list instance is returned at every step; scan also emits the empty
                    // seed first, so only the last emission is taken.
                    pages
                }.lastOrError().blockingGet()
    }

    private fun toPhotoElement(printPhoto: PrintPhoto): EntryPrintElement = EntryPrintElement.Photo(printPhoto)

    // Splits the text at spaces into chunks; the first chunk fits maxHeight, the following ones resetMaxHeight
    private fun splitTextIntoLines(text: String, maxHeight: Int, resetMaxHeight: Int, textSize: Int, widthLimit: Int): List<String> {
        // A fresh paint on each call; only its text size is set.
        val textPaint = TextPaint().also { it.textSize = textSize.toFloat() }
        val lastCharIndex = text.length - 1
        // Text strictly shorter than the first limit is returned whole, without splitting.
        if (getTextHeight(text, textPaint, widthLimit) < maxHeight) {
            return listOf(text)
        }
        var heightNow = -1
        // Limit for the chunk being built; it switches from maxHeight to resetMaxHeight once the
        // first chunk closes.
        var previousMaxHeight = maxHeight
        // Holds the tail that must still be emitted when the overflow falls on the very last
        // candidate break.
        var remainder: String? = null
        return text.asIterable().mapIndexed { index, char ->
            char to index
        }.toIterableObservable()
                .filter { (char, index) -> char == ' ' || index == lastCharIndex }
                .map { it.second }
                .scan(SplitData()) { previousData, spaceIndex ->
                    val string = text.substring(previousData.previousBreak, if (spaceIndex == lastCharIndex) text.length else spaceIndex)
                    // Measures from the current chunk start to this candidate break, or to the end
                    // of the text at the last character.
                    heightNow = getTextHeight(string, textPaint, widthLimit)
                    // On overflow the chunk closes with the text from the last break that still
                    // fit, and the next chunk starts at that break's space; e.g. if the limit
                    // holds 'aa bb' but not 'aa bb cc', the step at the space after 'cc' closes
                    // 'aa bb' and the next chunk is measured from the space before 'cc'.
                    if (heightNow > previousMaxHeight) {
                        previousMaxHeight = resetMaxHeight
                        // No later step would pick up the rest here, so the tail from the last
                        // fitting space is appended after the chunks.
                        if (spaceIndex == lastCharIndex) remainder = text.substring(previousData.lastSpaceIndex)
                        previousData.copy(previousBreak = previousData.lastSpaceIndex, done = true)
                    }else {
                        // The chunk grows to this break; reaching the last character closes it as
                        // the final chunk.
                        previousData.copy(text = string, lastSpaceIndex = spaceIndex,
                                done = spaceIndex == lastCharIndex)
                    }
                }.filter { it.done }.map { it.text }.toList().blockingGet() + listOfNotNull(remainder)
    }

    /**
     * With inJustDecodeBounds set, only the header is read and just outWidth and outHeight are
     * filled. A file that can't be decoded leaves them non-positive and yields null, as does any
     * exception, which is logged; callers drop photos whose size is null.
     */
    private fun readBitmapSize(file: File): BitmapSize? {
        return try {
            BitmapFactory.Options().run {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, this)
                if (outWidth > 0 && outHeight > 0) BitmapSize(outWidth, outHeight) else null
            }
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    protected fun getTextHeight(text: String, paint: Paint, width: Int): Int {
        // Layout height at the given width with normal alignment, a spacing multiplier of 1, no
        // extra spacing and no font padding; the paint must be a TextPaint or the cast fails.
        return StaticLayout(text, paint as TextPaint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false
        ).height
    }

    /**
     * One group per kind, in the order progress, activity, tag, category, person; ids that don't
     * resolve are skipped, a kind with no titles is left out, and the list may be empty.
     */
    private fun collectPrintDetails(entry: Entry): List<PrintDetails> {
        return listOfNotNull(
                entry.progresses.mapNotNull { getProgress(it) }.map { it.title }.takeIf { it.isNotEmpty() }?.run { PrintDetails(ProgressModel, this) },
                entry.activities.mapNotNull { getActivity(it) }.map { it.title }.takeIf { it.isNotEmpty() }?.run { PrintDetails(ActivityModel, this) },
                entry.tags.mapNotNull { getTag(it) }.map { it.title }.takeIf { it.isNotEmpty() }?.run { PrintDetails(TagModel, this) },
                entry.categories.mapNotNull { getCategory(it) }.map { it.title }.takeIf { it.isNotEmpty() }?.run { PrintDetails(CategoryModel, this) },
                entry.people.mapNotNull { getPerson(it) }.map { it.title }.takeIf { it.isNotEmpty() }?.run { PrintDetails(PersonModel, this) }
        )
    }


    private fun textToElements(s: String): Observable<EntryPrintElement> {
        return s.splitToElements("/**/").toIterableObservable().flatMap { text ->
            if (text.startsWith("photosGroup:")) {
                val group = text.substringAfter("photosGroup:").toInt()
                // Each photo of that group in this entry becomes a photo element the same way as
                // in run, and photos whose size can't be read are dropped.
                getRepositories().photos.query(QueryBuilder.photosOfGroupOfItem(entry.toItem(), group))
                    .flatMapObservable { it.toIterableObservable() }
                    .flatMapMaybe {
                        photo ->
                            GetUsableLocalPhotoFile(photo, photoStorage)
                                    .run()
                                    .map { it to readBitmapSize(it.file) }
                                    .filter { it.second != null }
                                    .map { (photoFile, size) ->
                                        size!!.calculatePrintSize(pageWidth, pageHeight, MyPage.BOTH_SIDE_MARGIN)
                                                .run { PrintPhoto(photoFile.file, first, second) }
                                    }.map(::toPhotoElement)
                    }
            }else {
                // Any other piece stays one body text element; run splits it to fit the pages.
                Observable.just(BodyText(text))
            }
        }
    }


}
