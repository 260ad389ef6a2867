/*
 * Prints a list of diary entries through the Android print framework. onLayout turns every entry
 * into pages sized from the chosen media, keeps them in pagesToPrint and reports the page count.
 * onWrite then draws only the requested page indices into a PrintedPdfDocument and writes it to
 * the destination. onWrite relies on a finished onLayout, because it reads both pagesToPrint and
 * printAttributes. Both pipelines check the cancellation signal before and after the heavy work.
 */
package org.welvitra.diary.android.pdf

import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import android.support.v4.app.FragmentActivity
import android.view.View

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.FileOutputStream
import java.io.IOException

import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class MyPrintAdapter(val context: FragmentActivity, val entries: List<Entry>, val photoStorage: PhotoStorage): PrintDocumentAdapter() {
    /**
     * Set on each onLayout and read by onWrite to size the PDF document.
     */
    private lateinit var printAttributes: PrintAttributes
    private lateinit var pagesToPrint: List<MyPage>

    override fun onLayout(oldAttributes: PrintAttributes,
                          newAttributes: PrintAttributes,
                          cancellationSignal: CancellationSignal,
                          callback: LayoutResultCallback,
                          extras: Bundle) {
        printAttributes = newAttributes
        val mediaSize = newAttributes.mediaSize!!
        // mils to PDF points (72 per inch)
        val width = (mediaSize.widthMils/1000f*72).toInt()
        // For example, a height of 11693 mils gives 841.9 points, which toInt truncates to 841.
        val height = (mediaSize.heightMils/1000f*72).toInt()

        loge { "onLayout, page size = $width $height \nwidthMils = ${mediaSize.widthMils}" }

        // One mutable list is filled across all entries; acc.size + 1 is the first page number for
        // the next entry, so an entry of two pages makes the next start at 3. With no entries the
        // scan seed alone reaches lastElement, giving zero pages.
        entries.toIterableObservable()
                .filterCancelable(cancellationSignal) { callback.onLayoutCancelled() }
                .scan(mutableListOf<MyPage>(), { acc, obj ->  acc.also { it.addAll(ConvertEntryToPages(obj, width, height, acc.size + 1, photoStorage).run()) } })
                .lastElement()
                .filterCancelable(cancellationSignal) { callback.onLayoutCancelled() }
                .subscribe(
                        {
                            // Stored before reporting, so a following onWrite can index the pages.
                            pagesToPrint = it
                            callback.onLayoutFinished(PrintDocumentInfo.Builder("journal it.pdf")
                                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                    .setPageCount(it.size)
                                    .build(), true)
                        },
                        { logException(it); callback.onLayoutFailed(it.message) }
                )
    }

    override fun onWrite(pages: Array<out PageRange>,
                         destination: ParcelFileDescriptor,
                         cancellationSignal: CancellationSignal,
                         callback: WriteResultCallback) {
        // pages.first() throws if the array of ranges is empty.
        loge { "onWrite pages, rangesCount = ${pages.size} firstRange: ${pages.first().start} to ${pages.first().end}" }
        lateinit var printPageTemp: PdfDocument.Page

        val converterObservable = pageRangesToObservable(pages)

        // Pages are drawn on the computation scheduler into one document seeded from the last
        // layout's attributes. Each page starts at pageNumber - 1, turning the 1-based number into
        // the 0-based index.
        converterObservable
                .filterCancelable(cancellationSignal) { callback.onWriteCancelled() }
                .map { pagesToPrint[it] }
                .observeOn(Schedulers.computation())
                .scan(PrintedPdfDocument(context, printAttributes), { acc, obj ->
                    printPageTemp = acc.startPage(obj.pageNumber - 1)
                    obj.getView(context).apply {
                        val width = printPageTemp.canvas.width
                        val height = printPageTemp.canvas.height
                        loge { "onWrite page size = $width $height" }
                        // EXACTLY specs force the view to the canvas size, so the layout at the
                        // origin and the draw fill the whole page.
                        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))

                        layout(0, 0, width, height)

                        draw(printPageTemp.canvas)
                        // Each page is finished before the next startPage on the same document.
                        acc.finishPage(printPageTemp)
                    }

                    // Returning the same document lets lastElement hand it to the subscriber.
                    acc
                })
                .lastElement()
                .filterCancelable(cancellationSignal) { callback.onWriteCancelled() }
                .subscribe({
                    document ->
                    loge { "onWrite, done for range: $pages" }

                    try {
                        // use closes the stream once writeTo has written all finished pages.
                        FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
                        callback.onWriteFinished(pages)
                    } catch (e: IOException) {
                        logException(e)
                        callback.onWriteFailed(e.message)
                    } finally {
                        // Runs after both success and IOException.
                        document.close()
                    }

                }, { logException(it); callback.onWriteFailed(it.message) })
    }

    // Passes items only while not cancelled; on cancellation the Maybe variant runs toCancel instead,
    // while the Observable variant just stops emitting.
    private fun<T> Maybe<T>.filterCancelable(cancellationSignal: CancellationSignal, toCancel: () -> Unit): Maybe<T> = filter { (!cancellationSignal.isCanceled).also {
        if (!it) toCancel()
    } }

    /**
     * Unlike the Maybe variant, toCancel is never called here; the final Maybe check reports the
     * cancellation.
     */
    private fun<T> Observable<T>.filterCancelable(cancellationSignal: CancellationSignal, toCancel: () -> Unit): Observable<T> = takeWhile { !cancellationSignal.isCanceled }

    /**
     * Each range end is clamped to the last page index, so 0..9 with four pages becomes 0..3.
     * Overlapping ranges such as 0..2 and 1..3 yield 0, 1, 2, 3 once through distinct.
     */
    private fun pageRangesToObservable(ranges: Array<out PageRange>): Observable<Int> = ranges.asList()
            .map { it.start..Math.min(it.end, pagesToPrint.size - 1) }
            .toIterableObservable()
            .flatMap { it.toList().toIterableObservable() }
            .distinct()
}
