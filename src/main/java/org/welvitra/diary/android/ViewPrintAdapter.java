/*
 * A print adapter that turns image files and info strings into a PDF. onLayout counts pages as one
 * per image plus the pages of word-wrapped description text. onWrite draws the requested pages
 * into a PrintedPdfDocument and writes them to the print framework's descriptor. From the second
 * write on, it also saves a copy to public Downloads. onLayout must run before onWrite, because
 * onWrite relies on the printAttributes, imageCount, textPageCount and wrappedLines it sets.
 */
package org.welvitra.diary.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.SparseIntArray;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.welvitra.diary.R;

public class ViewPrintAdapter extends PrintDocumentAdapter {

    private Context context;
    private ArrayList<File> imageFiles;
    private ArrayList<String> infoStrings;
    private PrintDocumentInfo documentInfo;
    private PrintAttributes printAttributes;
    /**
     * Fixed at the first save, so later saves in the same adapter reuse one file name.
     */
    private long fileTimestamp = -1;
    /**
     * Starts at -1, so the first write raises it to 0 and skips savePdf; later writes save a copy.
     */
    private int writeCount = -1;
    private int pageOffset = 0;
    /**
     * Number of text pages, taken from the size of wrapText's result.
     */
    private int textPageCount = 1;
    private int imageCount = 0;

    private String headerText = "";
    private static final Integer[] drawableIds = {
            R.drawable.ic_about,
            R.drawable.ic_about,
            R.drawable.ic_about,
            R.drawable.ic_about,
            R.drawable.ic_about,
            R.drawable.ic_about,
            R.drawable.ic_about
    };


    public ViewPrintAdapter(Context context, ArrayList<File> imageFiles, ArrayList<String> infoStrings) {
        super();
        this.context = context;
        this.imageFiles = imageFiles;
        this.infoStrings = infoStrings;
        // infoStrings must hold at least nine entries: 2 is the description, 4 to 8 fill this
        // header, and drawPage reads 0, 1 and 3.
        headerText = "      Progresses: " + this.infoStrings.get(4) + "\n" +
                "      Activities    : " + this.infoStrings.get(5) + "\n" +
                "      TagDetail      : " + this.infoStrings.get(6) + "\n" +
                "      People        : " + this.infoStrings.get(7) + "\n" +
                "      CategoryDetail: " + this.infoStrings.get(8) + "\n\n" +
                "  ";
        description = this.infoStrings.get(2);
    }


    @SuppressLint("StaticFieldLeak")
    @Override
    public void onLayout(final PrintAttributes oldPrintAttributes, final PrintAttributes newPrintAttributes, final CancellationSignal cancellationSignal, final LayoutResultCallback layoutResultCallback, final Bundle bundle) {
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                layoutResultCallback.onLayoutCancelled();
            }
        });


        int dpi = 72;
        // Mils are thousandths of an inch, converted to points at 72 per inch; for example 8500
        // mils gives 8500/1000 = 8, then 8 × 72 = 576.
        int pageHeight = newPrintAttributes.getMediaSize().getHeightMils() / 1000 * dpi;
        int pageWidth = newPrintAttributes.getMediaSize().getWidthMils() / 1000 * dpi;

        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            Toast.makeText(context, "Canceled", Toast.LENGTH_SHORT).show();
            return;
        }

        int headerHeight = 0;
        // Without images, 66 more points go to the first text page's offset in the wrap below.
        if (imageFiles != null && imageFiles.size() > 0) {
            headerHeight = 0;
            imageCount = imageFiles.size();
        } else {
            headerHeight = 66;
            imageCount = 0;
        }

        // A 20-point margin comes off each dimension, lines are 14 points high, and the first text
        // page starts headerHeight + 250 points down.
        wrappedLines = wrapText(pageHeight - 20, description, pageWidth - 20, 14, headerHeight + 250);
        textPageCount = wrappedLines.size();

        new AsyncTask<Void, Void, PrintDocumentInfo>() {
            @Override
            protected void onPreExecute() {
                cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        cancel(true);
                    }
                });
                // Stored for onWrite, which builds its PrintedPdfDocument from these attributes.
                printAttributes = newPrintAttributes;
            }

            @Override
            protected PrintDocumentInfo doInBackground(Void... args) {
                try {
                    // Image pages come first, then text pages; with 2 images and 3 text chunks
                    // there are 5 pages.
                    int pageCount = imageCount + textPageCount;
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_output.pdf")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(pageCount)
                            .build();
                    // Layout always reports the content as changed.
                    layoutResultCallback.onLayoutFinished(info, true);
                    return info;
                } catch (Exception e) {
                    layoutResultCallback.onLayoutFailed(null);
                    throw new RuntimeException(e);
                }
            }

            @Override
            protected void onPostExecute(PrintDocumentInfo result) {
                setDocumentInfo(result);
            }

            @Override
            protected void onCancelled(PrintDocumentInfo result) {
                cancelLayout(result);
            }

            protected void setDocumentInfo(PrintDocumentInfo result) {
                documentInfo = result;
            }

            protected void cancelLayout(PrintDocumentInfo result) {
                layoutResultCallback.onLayoutCancelled();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);

    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor parcelFileDescriptor, final CancellationSignal cancellationSignal, final WriteResultCallback writeResultCallback) {

        if (cancellationSignal.isCanceled()) {
            writeResultCallback.onWriteCancelled();
            return;
        }

        new AsyncTask<Void, Void, Void>() {
            // Records each page actually drawn, keyed by the order it was written, for the ranges
            // reported when the write finishes.
            private final SparseIntArray pageMap = new SparseIntArray();
            private PrintedPdfDocument pdfDocument;

            {
                // The instance initializer runs when the task is constructed, on the thread
                // calling onWrite.
                pdfDocument = new PrintedPdfDocument(context, printAttributes);
            }

            @Override
            protected void onPreExecute() {
                cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        cancel(true);
                    }
                });
            }

            @Override
            protected Void doInBackground(Void... args) {
                int pageCount = imageCount + textPageCount;
                PdfDocument.Page page = null;
                for (int i = 0; i < pageCount; i++) {
                    if (isCancelled()) {
                        if (page != null) {
                            pdfDocument.finishPage(page);
                        }
                        return null;
                    }
                    // PdfDocument allows one open page at a time, so the previous page is finished
                    // before the next starts.
                    if (page != null) {
                        pdfDocument.finishPage(page);
                    }
                    // Pages outside the requested ranges are not drawn, and page becomes null so
                    // nothing is finished twice.
                    if (isPageInRanges(pageRanges, i)) {
                        pageMap.append(pageMap.size(), i);
                        page = pdfDocument.startPage(i);
                        Canvas canvas = page.getCanvas();
                        int contentWidth = canvas.getWidth();
                        int contentHeight = canvas.getHeight();
                        drawPage(page, i, canvas, contentWidth, contentHeight);
                    } else {
                        page = null;
                    }
                }
                if (page != null) {
                    pdfDocument.finishPage(page);
                }

                try {
                    pdfDocument.writeTo(new FileOutputStream(parcelFileDescriptor.getFileDescriptor()));
                    writeCount++;
                    if (writeCount > 0) {
                        savePdf(pdfDocument);
                    }
                    // Reports exactly the pages drawn, merged into contiguous ranges.
                    PageRange[] pageRanges = toPageRanges(pageMap);
                    writeResultCallback.onWriteFinished(pageRanges);
                } catch (IOException ioe) {
                    writeResultCallback.onWriteFailed(null);
                } finally {
                    pdfDocument.close();
                }

                return null;
            }

            @Override
            protected void onCancelled(Void result) {
                writeResultCallback.onWriteCancelled();
                pdfDocument.close();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);

        // Shown as soon as the task is started, not when saving completes.
        Toast.makeText(context, "File PDF save path to Internal Storage/Download", Toast.LENGTH_SHORT).show();


    }

    /**
     * Merges consecutive page indices into ranges; for example, 0, 1, 2, 5 becomes [0–2] and
     * [5–5].
     */
    private PageRange[] toPageRanges(SparseIntArray pageMap) {
        List<PageRange> pageRangeList = new ArrayList<>();
        int size = pageMap.size();
        for (int i = 0; i < size; i++) {
            int start = pageMap.valueAt(i);

            int end = start;
            while (i + 1 < size && pageMap.valueAt(i + 1) - end == 1) {
                end = pageMap.valueAt(++i);
            }
            PageRange pageRange = new PageRange(start, end);
            pageRangeList.add(pageRange);
        }
        PageRange[] pageRanges = new PageRange[pageRangeList.size()];
        pageRangeList.toArray(pageRanges);
        return pageRanges;
    }

    // determine if a page is in a specified array of page ranges
    private static boolean isPageInRanges(PageRange[] ranges, int page) {
        for (PageRange range : ranges) {
            if ((page >= range.getStart()) && (page <= range.getEnd())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves as "PrintPDF2_<timestamp>.pdf" in the public Downloads folder; an IOException is
     * printed and does not reach the caller.
     */
    private void savePdf(PdfDocument document) {
        if (fileTimestamp < 0) {
            fileTimestamp = System.currentTimeMillis();
        }
        String fileName = String.format(
                Locale.getDefault(),
                "%s_%d.pdf",
                "PrintPDF2",
                fileTimestamp);

        try {
            File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            FileOutputStream out = new FileOutputStream(myFile);
            try {
                document.writeTo(out);
            } finally {
                out.close();
            }

            document.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Page 0 gets the red rules, title and date, plus the first image if there is one; pages 1 to
     * imageCount−1 hold one image each; page imageCount holds the title and first text chunk;
     * later pages hold the remaining chunks.
     */
    private void drawPage(PdfDocument.Page page,
                          int pageNumber,
                          Canvas canvas,
                          int pageWidth,
                          int pageHeight) {
        Paint paint = new Paint();

        Bitmap b;
        float scaledWidth;
        float scaledHeight;

        if (pageNumber == 0) {
            paint.setColor(Color.RED);
            paint.setStrokeWidth(2);
            canvas.drawLine(4, 4, pageWidth - 4, 4, paint);
            //title
            String myTitle = infoStrings.get(0);
            String myDate = infoStrings.get(3);
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(16);
            textPaint.setColor(Color.GREEN);
            drawCenteredText(myTitle, canvas, new Rect(0, 6, canvas.getWidth(), 20), textPaint);
            drawCenteredText(myDate, canvas, new Rect(0, 24, canvas.getWidth(), 40), textPaint);

            paint.setColor(Color.RED);
            canvas.drawLine(4, 44, pageWidth - 4, 44, paint);


            if (imageFiles != null && imageCount > 0) {
                b = loadBitmap(imageFiles.get(0));
                // If the image cannot be decoded, the page keeps only what has been drawn so far.
                if (b == null) return;
                b = scaleBitmap(b, pageWidth - 40, pageHeight - 100);
                // center the bitmap on the page
                scaledWidth = (pageWidth - b.getWidth()) / 2;
                scaledHeight = (pageHeight - b.getHeight()) / 2;
                canvas.drawBitmap(b, scaledWidth, scaledHeight, paint);
                b.recycle();
            }

        }
        for (int i = 1; i < imageCount; ++i) {
            if (pageNumber == i) {
                b = loadBitmap(imageFiles.get(i));
                if (b == null) return;
                b = scaleBitmap(b, pageWidth - 40, pageHeight - 90);
                // center the bitmap on the page
                scaledWidth = (pageWidth - b.getWidth()) / 2;
                scaledHeight = (pageHeight - b.getHeight()) / 2;
                canvas.drawBitmap(b, scaledWidth, scaledHeight, paint);
                b.recycle();
            }
        }

        if (pageNumber == imageCount) {
            String text = headerText + wrappedLines.get(0);
            //title
            String myTitle = infoStrings.get(1);
            TextPaint paintTitle = new TextPaint();
            paintTitle.setTextSize(24);
            paintTitle.setColor(Color.BLUE);
            int yOffset = 0;
            // With no images, this page is also page 0, so the title moves 50 points lower and
            // five leading newlines push the body below it.
            if (imageCount == 0) {
                yOffset = 50;
                text = topPadding + text;
            }
            drawCenteredText(myTitle, canvas, new Rect(0, 8 + yOffset, pageWidth, 72 + yOffset), paintTitle);
            // The body starts 72 points down, under the title box.
            drawText(text, canvas, new Rect(10, 72, pageWidth - 10, pageHeight - 10), 14);
        }
        for (int i = 1; i < textPageCount; ++i) {
            if (pageNumber == i + imageCount) {
                drawText(wrappedLines.get(i), canvas, new Rect(10, 10, pageWidth - 10, pageHeight - 10), 14);
            }
        }
    }

    private ArrayList<String> wrappedLines;
    private String topPadding = "\n\n\n\n\n";

    private String description;


    // Splits the text into lines fitting the page width, then groups the lines into pages
    private ArrayList<String> wrapText(int pageHeight, String text, int pageWidth, int textHeight, int offsetHeight) {
        Paint p = new Paint();
        p.setTextSize(14);
        int start = -1, end = -1;
        ArrayList<String> tentativeLines = new ArrayList<>();
        while (text.length() > 0) {
            start = -1;
            while (true) {
                // Extends the candidate line one word at a time, up to the next space after the
                // last fitting break.
                end = text.indexOf(' ', start + 1);
                if (end < 0) end = text.length();
                float width = p.measureText(text.substring(0, end));
                if (width > pageWidth) {
                    // A first word wider than the page becomes a line on its own.
                    if (start < 0) start = end;
                    tentativeLines.add(text.substring(0, start));
                    // Trimming drops the space left at the cut so the next line does not start
                    // with a blank.
                    text = text.substring(start).trim();
                    break;
                } else if (end == text.length()) {
                    tentativeLines.add(text);
                    text = "";
                    break;
                }
                start = end;
            }
        }
        ArrayList<String> result = new ArrayList<>();
        String line = "";
        int t = tentativeLines.size();
        int i = 0;
        int height = offsetHeight;
        for (String s : tentativeLines) {
            ++i;
            height += (int) (textHeight * 1.2);
            if (height <= pageHeight - (int) (textHeight * 1.2)) {
                // Lines are joined with spaces, not newlines, so drawText rewraps them to the
                // drawing width.
                line = String.format("%s%s ", line, s);
                if (i == t) result.add(line);
            } else {
                result.add(line);
                line = String.format("%s%s ", "", s);
                // Pages after the first start at 40 points instead of offsetHeight.
                height = 40;
                // The last line always flushes its page, whichever branch it lands in.
                if (i == t) result.add(line);
            }
        }
        return result;
    }

    private void drawText(String contentText, Canvas canvas, Rect bounds, int textHeight) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textHeight);
        paint.setColor(Color.BLACK);

        StaticLayout layout = new StaticLayout(contentText, paint, bounds.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawCenteredText(String contentText, Canvas canvas, Rect bounds, TextPaint paint) {

        StaticLayout layout = new StaticLayout(contentText, paint, bounds.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);


        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        layout.draw(canvas);
        canvas.restore();
    }


    // Scales the bitmap down to fit the given bounds, keeping its aspect ratio
    private static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        float scale;
        if (height < maxHeight && width < maxWidth) {
            scale = 1.0f;
        } else {
            scale = Math.max((float) height / maxHeight, (float) width / maxWidth);
        }
        return Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
    }

    private Bitmap loadBitmap(File file) {
        Bitmap b = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and no alpha, half of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            b = BitmapFactory.decodeStream(is, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the file is missing or cannot be decoded.
        return b;
    }

}
