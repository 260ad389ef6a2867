package component.backupAndRestore

import component.platform.FileHelper
import java.io.File

/**
 * A class that handles writing data to a file in chunks, flushing to the file when the buffer exceeds a certain threshold.
 * ## Note
 * While preparing this data to be written to a file, it waits in a StringBuilder buffer. The buffer is flushed once
 * it reaches the threshold so that the file is not written to too often.
 *
 * @param [file] The file to write to.
 * @param [fileHelper] A helper class for writing to files.
 * @property [singleWrite] Whether the file should be written to all at once, or in chunks as the buffer currently has
 * information.
 */
internal class ExportWriter(
	private val file: File,
	private val fileHelper: FileHelper,
	private val singleWrite: Boolean
) {
	private val buffer = StringBuilder()

	/**
	 * Start the writer and clear the file contents when writing in chunks.
	 */
	suspend fun start() {
		// Clear the file
		if (!singleWrite) fileHelper.writeText(file, String())
	}

	/**
	 * Append some text to the file.
	 * @param text The text to append
	 */
	suspend fun append(text: String) {
		buffer.append(text)
		// In single-write mode this never flushes, so all text stays in memory until finish().
		if (!singleWrite && buffer.length >= FLUSH_THRESHOLD_CHARS) {
			flush()
		}
	}

	/**
	 * Finish writing to the file.
	 */
	suspend fun finish() {
		if (singleWrite) {
			// Single-write replaces the whole file in one call, which is why start() does not need
			// to clear it first.
			fileHelper.writeText(file, buffer.toString())
			buffer.clear()
		} else
			flush()
	}

	/**
	 * Flush the buffer to the file.
	 */
	private suspend fun flush() {
		// Skips an empty append, e.g. when finish() follows a flush that just emptied the buffer.
		if (buffer.isEmpty()) return
		fileHelper.appendFileData(file, buffer.toString().encodeToByteArray())
		buffer.clear()
	}

	private companion object {
		const val FLUSH_THRESHOLD_CHARS = 1_000_000 // 1 million characters
	}
}
