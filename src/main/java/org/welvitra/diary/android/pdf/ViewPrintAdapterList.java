/*
 * Lays out a list of diary entries as PDF print pages and renders them through the Android print
 * framework. onLayout must run first: it counts each entry's images, wraps its text into
 * page-sized chunks, builds a details block, and derives each entry's first page and first text
 * page. A background task then reports the total page count. onWrite reuses those tables and the
 * stored print attributes, draws each requested page with drawPage, and writes the PDF to the
 * print destination. From the second write on, it also saves a copy to the public Downloads
 * folder.
 */
package org.welvitra.diary.android.pdf;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewPrintAdapterList extends PrintDocumentAdapter {
	/**
	 * Per-entry tables filled by onLayout, index-aligned with entries; an entry occupies pages
	 * itemStartPages[k] through itemStartPages[k] + imageCounts[k] + textLineCounts[k] - 1.
	 */
	private ArrayList<Integer> itemStartPages, itemEndPages, textLineCounts, imageCounts;
	/**
	 * Set on the first saveDocument call and then reused, so later saves keep the same file name
	 * and overwrite that file.
	 */
	private long firstTimestamp = -1;
	/**
	 * writeCount starts at -1 so the first successful write reaches 0 and skips the Downloads
	 * copy, while later writes save one.
	 */
	private int writeCount = -1, pageCounter = 0, pageHeight, pageWidth, itemCount = 0;
	private PrintAttributes printAttributes;
	private PrintDocumentInfo documentInfo;
	private ArrayList<String> currentLines;
	private ArrayList<ArrayList<String>> wrappedLines;
	/**
	 * Newlines pushed ahead of the end-page text so it starts below the title; an image entry's
	 * title sits higher, so it needs fewer.
	 */
	private String noImagePadding = "\n\n\n\n\n", imagePadding = "\n\n\n";
	private String itemText = "";
	private Context context;
	private ArrayList<DataEntry> entries;
	private ArrayList<String> detailTexts;


	/**
	 * The entry count is read once here, so the passed list must not change size while printing.
	 */
	public ViewPrintAdapterList(Context c, ArrayList<DataEntry> dataEntries) {
		super();
		context = c;
		entries = dataEntries;
		itemCount = entries.size();
		detailTexts = new ArrayList<>();
	}


	@Override
	@SuppressLint("StaticFieldLeak")
	public void onLayout(
			final PrintAttributes oldAttributes,
			final PrintAttributes newAttributes,
			final CancellationSignal cancellationSignal,
			final LayoutResultCallback callback,
			Bundle metaData) {

		// Replaced in onPreExecute by a listener that cancels the layout task; a cancel before
		// then reports the cancellation directly.
		cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
			@Override
			public void onCancel() {
				callback.onLayoutCancelled();
			}
		});

		// Integer division truncates to whole inches before converting to points, e.g. 8500 mils
		// gives 8 * 72 = 576 rather than 612.
		pageHeight =
				newAttributes.getMediaSize().getHeightMils() / 1000 * 72;

		pageWidth =
				newAttributes.getMediaSize().getWidthMils() / 1000 * 72;

		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			Toast.makeText(context, "Canceled", Toast.LENGTH_SHORT).show();
			return;
		}

		// The 20-point reduction matches the 10-point left and right margins of the text areas
		// drawn in drawPage.
		int pageContentHeight, pageContentWidth = pageWidth - 20;

		// setup of everything here
		wrappedLines = new ArrayList<>();
		itemStartPages = new ArrayList<>();
		itemEndPages = new ArrayList<>();
		textLineCounts = new ArrayList<>();
		imageCounts = new ArrayList<>();
		for(int pageitemList = 0; pageitemList < itemCount; pageitemList++){
			ArrayList<File> files = entries.get(pageitemList).images;
			int textStartHeight;
			// Entries without images get 66 extra points of starting height, because their
			// heading, title and text all share a single page.
			if(files!= null && files.size()>0){
				imageCounts.add(files.size());
				textStartHeight = 0;
			} else {
				imageCounts.add(0);
				textStartHeight = 66;
			}
			String rawText = entries.get(pageitemList).text;
			pageContentHeight = pageHeight - 20;
			// The starting height is 250 with images and 316 without; wrapText counts it against
			// the first text chunk, so that chunk holds fewer lines.
			textStartHeight = textStartHeight + 250;

			currentLines = wrapText(pageContentHeight, rawText, pageContentWidth, textStartHeight);
			wrappedLines.add(currentLines);
			textLineCounts.add(currentLines.size());

			// Trailing blank line and indent separate this details block from the first text chunk
			// that drawPage appends to it.
			itemText = "      Progresses: " + entries.get(pageitemList).progresses + "\n" +
					   "      Activities    : " + entries.get(pageitemList).activities + "\n" +
					   "      TagDetail      : " + entries.get(pageitemList).tags + "\n" +
					   "      People        : " + entries.get(pageitemList).people + "\n" +
					   "      CategoryDetail: " + entries.get(pageitemList).categories + "\n\n  ";

			detailTexts.add(itemText);

		}

		// The next entry starts after all of this entry's image and text pages, e.g. 2 images and
		// 3 chunks at page 0 put the next entry at page 5.
		itemStartPages.add(0);
		for(int startPages = 0; startPages < itemCount - 1; startPages++){
			int startPage = itemStartPages.get(startPages) + textLineCounts.get(startPages) + imageCounts.get(startPages);
			itemStartPages.add(startPage);
		}

		// The end page is the first text page; with no images it equals the start page, so heading
		// and text share it.
		for(int endPages = 0; endPages < itemCount; endPages++){
			int endPage = itemStartPages.get(endPages) + imageCounts.get(endPages);
			itemEndPages.add(endPage);
		}

		new AsyncTask<Void, Void, PrintDocumentInfo>() {


			@Override
			protected void onPreExecute() {
				// Cancelling now stops the task; onCancelled then reports the layout as cancelled.
				cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
							@Override
							public void onCancel() {
								cancel(true);
							}
						}
				);

				printAttributes = newAttributes;
			}

			@Override
			protected PrintDocumentInfo doInBackground(Void... params) {
				try {
					PrintDocumentInfo info;
					// The last entry's start plus its page count gives the total; with no entries,
					// get(-1) throws, and the catch reports a failed layout.
					int pageCounter = imageCounts.get(itemCount-1) + textLineCounts.get(itemCount - 1) + itemStartPages.get(itemCount - 1);
					info = new PrintDocumentInfo
							.Builder("print_output.pdf")
							.setContentType(
									PrintDocumentInfo
											.CONTENT_TYPE_DOCUMENT
							)
							.setPageCount(pageCounter)
							.build();
					// Always reports changed content, so the framework asks for a fresh write
					// after each layout.
					callback.onLayoutFinished(info, true);
					return info;
				} catch (Exception e) {
					callback.onLayoutFailed(null);
					return null;
				}
			}

			@Override
			protected void onPostExecute(PrintDocumentInfo info) {
				storeDocumentInfo(info);
			}

			protected void storeDocumentInfo(PrintDocumentInfo info) {
				ViewPrintAdapterList.this.documentInfo = info;
			}

			@Override
			protected void onCancelled(PrintDocumentInfo result) {
				notifyLayoutCancelled(result);
			}

			protected void notifyLayoutCancelled(PrintDocumentInfo info) {
				callback.onLayoutCancelled();
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
	}

	/**
	 * Uses printAttributes and the page tables from onLayout, so it depends on a finished layout.
	 */
	@SuppressLint("StaticFieldLeak")
	@Override
	public void onWrite(PageRange[] pages, final ParcelFileDescriptor destination,
						CancellationSignal cancellationSignal,
						final WriteResultCallback callback) {
		if (cancellationSignal.isCanceled()) {
			callback.onWriteCancelled();
			return;
		}

		new AsyncTask<Void, Void, Void>() {

			// Built when the task object is created, from the attributes stored by the last
			// layout.
			private PrintedPdfDocument pdfDocument
					= new PrintedPdfDocument(context, printAttributes);


			@Override
			protected void onPreExecute() {
				cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
							@Override
							public void onCancel() {
								cancel(true);
							}
						}
				);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Recomputes the same total that onLayout reported, so page indexes match the
				// layout.
				int pageCounter = imageCounts.get(itemCount-1) + textLineCounts.get(itemCount - 1) + itemStartPages.get(itemCount - 1);
				PdfDocument.Page page = null;
				for (int i = 0; i < pageCounter; i++) {
					if (isCancelled()) {
						if (page != null)
							pdfDocument.finishPage(page);
						return null;
					}
					// The previous page is finished before a new one starts, because the document
					// allows only one open page at a time.
					if(page != null)
						pdfDocument.finishPage(page);
					if (isPageSelected(pages, i)) {
						// Records each drawn page index in ascending order so toPageRanges can
						// report what was written.
						pageMap.append(pageMap.size(), i);
						page = pdfDocument.startPage(i);
						Canvas canvas = page.getCanvas();

						int xPixel = canvas.getWidth();
						int yPixel = canvas.getHeight();
						drawPage(i, canvas, xPixel, yPixel, itemStartPages, itemEndPages);
					}else{
						page = null;
					}
				}

				if (page != null) {
					pdfDocument.finishPage(page);
				}

				try {
					pdfDocument.writeTo(
							new FileOutputStream(
									destination.getFileDescriptor()
							)
					);
					// The copy for Downloads is written only after the PDF has gone to the print
					// destination.
					writeCount ++;
					if(writeCount > 0) {
						saveDocument(pdfDocument);
					}
					PageRange[] pageRanges = toPageRanges(pageMap);
					callback.onWriteFinished(pageRanges);
				} catch (IOException e) {
					callback.onWriteFailed(null);
				} finally {
					pdfDocument.close();
				}

				return null;
			}

			@Override
			protected void onCancelled(Void result) {
				handleCancelled(result);
			}

			protected void handleCancelled(Void result) {
				callback.onWriteCancelled();
				pdfDocument.close();
			}

			private final SparseIntArray pageMap = new SparseIntArray();
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);

		// Shown as soon as the task is started, before the write has finished or any file exists.
		Toast.makeText(
				context,
				"File PDF save path to Internal Storage/Download",
				Toast.LENGTH_SHORT
		).show();
	}

	/**
	 * Merges consecutive page indexes into inclusive ranges, e.g. 0,1,2,5,6 becomes [0-2] and
	 * [5-6].
	 */
	private PageRange[] toPageRanges(SparseIntArray pageMap) {
		List<PageRange> ranges = new ArrayList<>();
		int size = pageMap.size();
		int i = 0;
		// merge consecutive written pages into ranges
		while (i < size) {
			int start = pageMap.valueAt(i);
			int end = start;
			i++;
			// A difference of at most 1 extends the current range, so a repeated index is absorbed
			// as well.
			while (i < size && pageMap.valueAt(i) - end <= 1) {
				end = pageMap.valueAt(i);
				i++;
			}
			ranges.add(new PageRange(start, end));
		}
		PageRange[] rangesArray = new PageRange[ranges.size()];
		ranges.toArray(rangesArray);
		return rangesArray;
	}

	/**
	 * Ranges are inclusive at both ends; PageRange.ALL_PAGES spans 0 to Integer.MAX_VALUE and so
	 * selects every page.
	 */
	private boolean isPageSelected(PageRange[] pages, int page) {
		for (PageRange pageRange : pages) {
			if (pageRange.getStart() <= page && pageRange.getEnd() >= page) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Writes the document to the public Downloads folder and also closes it; failures are only
	 * printed.
	 */
	private void saveDocument(PdfDocument document) {
		if (firstTimestamp < 0) {
			firstTimestamp = System.currentTimeMillis();
		}
		String fName = String.format(
				Locale.getDefault(),
				"%s_%d.pdf",
				"PrintPDF2",
				firstTimestamp);
		try {
			File f =
					new File(
							Environment.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_DOWNLOADS
							),
							fName
					);
			try (FileOutputStream out = new FileOutputStream(f)) {
				document.writeTo(out);
			}
			document.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Here pageWidth and pageHeight hide the fields and carry the canvas size. Every entry is
	 * checked against the page index, so only the entry whose range holds the page draws anything.
	 */
	private void drawPage(int page, Canvas canvas, int pageWidth,
						  int pageHeight, ArrayList<Integer> startPages,
						  ArrayList<Integer> endPages) {
		Paint myPaint = new Paint();
		int paddingHeadLine = 20;

		for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
			ArrayList<File> imageFiles = entries.get(itemIndex).images;
			if(page == startPages.get(itemIndex)) {
				myPaint.setColor(Color.RED);
				myPaint.setStrokeWidth(2);
				canvas.drawLine(4, 4, pageWidth - 4, 4, myPaint);

				myPaint.setColor(Color.RED);
				myPaint.setStrokeWidth(2);
				canvas.drawLine(4, 4, pageWidth - 4, 4, myPaint);

				String headline = entries.get(itemIndex).heading;
				String timeRange = entries.get(itemIndex).subheading;
				float textSize = 16;
				TextPaint textPaintHeadline = new TextPaint();
				textPaintHeadline.setTextSize(textSize);
				textPaintHeadline.setColor(Color.GREEN);
				Rect area = new Rect(0, 6, canvas.getWidth(), paddingHeadLine);
				drawCenteredText(headline, canvas, area, textPaintHeadline);
				area = new Rect(0, 24, canvas.getWidth(), paddingHeadLine * 2);
				drawCenteredText(timeRange, canvas, area, textPaintHeadline);

				myPaint.setColor(Color.RED);
				int lineLength = 40;
				canvas.drawLine(4, 4 + lineLength, pageWidth - 4, 4 + lineLength, myPaint);

				// On an image entry's start page, the first image is drawn below the header; later
				// images go on the following pages.
				if(imageFiles != null && imageFiles.size()>0) {
					Bitmap image = loadBitmap(imageFiles.get(0));
					if (image != null) {
						final Bitmap bitmap = scaleBitmap(image, pageWidth - 40, pageHeight - 100);
						// The scaled copy is centered on the whole page and recycled right after
						// drawing to release its pixels.
						canvas.drawBitmap(bitmap, (pageWidth - bitmap.getWidth()) / 2, (pageHeight - bitmap.getHeight()) / 2, myPaint);
						bitmap.recycle();
					}
				}

			}

			int countImages = imageCounts.get(itemIndex);
			// Image k (from 1) goes on page start + k, so an entry with n images fills pages start
			// through start + n - 1 with them.
			for(int countImage = 1; countImage < countImages; countImage++){
				if(page == startPages.get(itemIndex) + countImage){
					Bitmap image = loadBitmap(imageFiles.get(countImage));
					if (image != null) {
						final Bitmap bitmap = scaleBitmap(image, pageWidth - 40, pageHeight - 90);
						canvas.drawBitmap(bitmap, (pageWidth - bitmap.getWidth()) / 2, (pageHeight - bitmap.getHeight()) / 2, myPaint);
						bitmap.recycle();
					}
				}
			}

			// The end page carries the title, the details block and the first text chunk.
			if(page == endPages.get(itemIndex)){
				String text = detailTexts.get(itemIndex) + wrappedLines.get(itemIndex).get(0);
				String headline = entries.get(itemIndex).title;
				int headlineTopMargin;
				String textAfterPadding;
				// With no images, the title moves down to 58 to clear the heading drawn on the
				// same page.
				if(countImages == 0) {
					headlineTopMargin = 50;
					textAfterPadding = noImagePadding + text;
				}else{
					headlineTopMargin = 24;
					textAfterPadding = imagePadding + text;
				}

				TextPaint headlineTextPaint = new TextPaint();
				headlineTextPaint.setTextSize(24);
				headlineTextPaint.setColor(Color.BLUE);
				Rect headlineArea = new Rect(0, headlineTopMargin + 8, pageWidth, headlineTopMargin + 24 * 3);
				drawCenteredText(headline, canvas, headlineArea, headlineTextPaint);
				// The text area starts at 72; the padding newlines push the body text below the
				// title.
				Rect textArea = new Rect(10, 72, pageWidth - 10, pageHeight - 10);
				drawTextWithSize(textAfterPadding, canvas, textArea, 14);
			}

			// Text chunk k (from 1) goes on page end + k, filling the page with 10-point margins.
			int countTextPages = textLineCounts.get(itemIndex);
			for(int textPage = 1; textPage < countTextPages; textPage++){
				if(page == endPages.get(itemIndex) + textPage){
					Rect area = new Rect(10, 10, pageWidth - 10, pageHeight - 10);
					drawTextWithSize(wrappedLines.get(itemIndex).get(textPage), canvas, area, 14);
				}
			}
		}
	}
	/**
	 * Returns page chunks, not lines. Each chunk joins the wrapped lines that fit one page,
	 * separated by spaces, and drawTextWithSize later re-wraps the chunk to the area width.
	 */
	private ArrayList<String> wrapText(int allowedHeight, String text, int width, int textHeight) {
		Paint p = new Paint();
		float textSize = 14f;
		p.setTextSize(textSize);
		ArrayList<String> lines = new ArrayList<>();
		// text_height starts at the caller's offset for the first page; each later chunk restarts
		// at newPageHeight (20).
		int newPageHeight = 20, lastcut = -1, width_left = width, text_height = textHeight;
		String padding = "  ";
		text = padding + text;
		// break the text into lines that fit the width, cutting at spaces
		while(text.length() > 0) {
			float width_needed = 0;
			int nextwhitespace = -1;
			do {
				nextwhitespace = text.indexOf(' ', nextwhitespace + 1);
				if(nextwhitespace < 0)
					nextwhitespace = text.length();

				width_needed = p.measureText(text.substring(0, nextwhitespace));
				// On overflow, the line is cut at the last space that still fitted.
				if(width_needed > width_left) {
					// A single word wider than the line has no earlier cut, so it is put on its
					// own line.
					if(lastcut < 0)
						lastcut = nextwhitespace;
					lines.add(text.substring(0, lastcut));
					// trim drops the spaces at the cut, so the next line starts with a word; an
					// empty or blank text still yields the two-space padding as one line.
					text = text.substring(lastcut).trim();
					lastcut = -1;
					break;
				}
				else {
					if(nextwhitespace == text.length()) {
						lines.add(text);
						text = "";
						break;
					}
					else
						lastcut = nextwhitespace;
				}
			} while(true);
		}
		// group the lines into chunks that fit on one page each
		ArrayList<String> wrappedLines = new ArrayList<>();
		String day = "";
		int pad = 16;
		int cnt = 0, itemNumbers = lines.size();
		for(String s : lines){
			cnt++;
			// Each line costs 16 points. With a 772-point limit and a 250 start, the first chunk
			// holds 31 lines, while later chunks hold 47.
			text_height += pad;
			if(text_height <= allowedHeight - pad){
				day = String.format("%s%s ", day, s);
				if(itemNumbers == cnt){
					wrappedLines.add(day);
				}
			}else{
				// The overflowing line opens the new chunk, and the finished chunk is stored
				// first.
				text_height = newPageHeight;
				wrappedLines.add(day);
				day = String.format("%s%s ", "", s);
				if(itemNumbers == cnt){
					wrappedLines.add(day);
				}
			}
		}
		return wrappedLines;
	}

	/**
	 * Draws left-aligned black text wrapped by StaticLayout to the area width, starting at the
	 * area's top-left corner.
	 */
	private void drawTextWithSize(String text, Canvas canvas, Rect area, int textSiz) {
		TextPaint txtPnt = new TextPaint();
		txtPnt.setTextSize(textSiz);
		txtPnt.setColor(Color.BLACK);
		StaticLayout staticLayout = new StaticLayout(
				text,
				txtPnt,
				area.width(),
				Layout.Alignment.ALIGN_NORMAL,
				1,//float spacemult, // space multiplier
				1,//float spacadd,   // space add
				false); //boolean includepad
		canvas.save();
		canvas.translate(area.left, area.top);
		staticLayout.draw(canvas);
		canvas.restore();
	}
	/**
	 * Same as drawTextWithSize but centered, with a caller-supplied paint for color and size.
	 */
	private void drawCenteredText(String text, Canvas canvas, Rect area, TextPaint txtPnt) {
		StaticLayout staticLayout = new StaticLayout(
				text,
				txtPnt,
				area.width(),
				Layout.Alignment.ALIGN_CENTER,
				1,//float spacemult, // space multiplier
				1,//float spacadd,   // space add
				false); //boolean includepad
		canvas.save();
		canvas.translate(area.left, area.top);
		staticLayout.draw(canvas);
		canvas.restore();
	}

	/**
	 * Images at or beyond either limit shrink by the larger overflow ratio; smaller images keep
	 * their size.
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
		float ratio = 1;
		int currHeight = bitmap.getHeight();
		int currWidth = bitmap.getWidth();
		if(currHeight >= wantedHeight || currWidth >= wantedWidth){
			// E.g. 2000x1500 into 536x692: the ratios are 3.73 and 2.17, so 3.73 is used and the
			// result is about 536x402.
			ratio = Math.max((float) currHeight / wantedHeight, (float) currWidth / wantedWidth);
		}
		final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (currWidth / ratio), (int) (currHeight / ratio), false);
		return scaledBitmap;
	}

	/**
	 * Returns null if the file cannot be read or decoded; drawPage skips such images.
	 */
	private Bitmap loadBitmap(File url) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and no alpha, halving memory compared with ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (FileInputStream in = new FileInputStream(url)) {
			bm = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}
}
