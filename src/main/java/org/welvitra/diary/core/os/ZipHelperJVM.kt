/*
 * Writes files into zip archives and extracts them on the JVM. Both write functions open one
 * ZipOutputStream on the target file and pass the caller's block a callback that streams one file
 * in under a given Path. The stream is closed whether that block returns or throws. Extraction
 * checks that each entry's resolved path stays inside the destination folder before writing it.
 */
package org.welvitra.diary.core.os

import entity.support.FileType
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object ZipHelperJVM {

    /**
     * The entry name is the file name appended to the path. The file is copied in ZIP_BUFFER_SIZE
     * chunks. A duplicate-entry ZipException on a media file is logged and skipped, while any
     * other ZipException is logged and rethrown.
     */
    internal fun putFileToZip(zipOutputStream: ZipOutputStream, file: File, path: Path) {
        val buffer = ByteArray(ZIP_BUFFER_SIZE)
        BufferedInputStream(FileInputStream(file), ZIP_BUFFER_SIZE).use { origin ->
            val entry = ZipEntry("${path.append(file.name).stringValue}")
            try {
                zipOutputStream.putNextEntry(entry)
                var count: Int
                // read returns -1 at end of file. count may be less than the buffer size on the
                // last chunk, so only that many bytes are written.
                while (origin.read(buffer, 0, ZIP_BUFFER_SIZE).also { count = it } != -1) {
                    zipOutputStream.write(buffer, 0, count)
                }
            } catch (e: ZipException) {
                // Duplicates are found by matching the exception message. If a second media file
                // of the same name is added under the same path, it is dropped; a duplicate of any
                // other type throws.
                if (e.message?.contains("duplicate entry:") == true && FileType.fromFileName(entry.name) is FileType.Media) {
                    loge{"ZipHelperJVM putFileToZip: duplicated media entry, ignore: ${entry.name}"}
                    return
                }
                loge{"ZipHelperJVM putFileToZip: error putting entry into zip stream: file: ${file.path}, path: $path \n${e.stackTraceToString()}"}
                throw e
            }
        }
    }

    suspend fun writeToZipFile(
        zipOutputFile: File,
        putToZip: suspend (suspend (file: File, path: Path) -> Unit) -> Unit
    ) {
        val stream = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipOutputFile)))
        try {
            putToZip { file, path -> putFileToZip(stream, file, path) }
        } finally {
            stream.close()
        }
    }

    fun writeToZipFileBlocking(
        zipOutputFile: File,
        putToZip: (action: (file: File, path: Path) -> Unit) -> Unit
    ) {
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipOutputFile))).use {
            putToZip{ file, path -> putFileToZip(it, file, path)}
        }
    }

    /**
     * This calls the blocking version directly, so the file I/O runs in the caller's coroutine
     * context.
     */
    suspend fun extract(zipFile: File, toFolder: File) {
        extractBlocking(zipFile, toFolder)
    }

    fun extractBlocking(zipFile: File, toFolder: File) {
        // Zip-slip guard: canonicalize the destination root once and
        // verify every resolved entry path stays within it.
        val destCanonical = toFolder.canonicalPath
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val destFile = File(toFolder, entry.name)
                val destPath = destFile.canonicalPath
                // Appending the separator stops a sibling such as "/data/out2" from passing the
                // prefix check for "/data/out". For example, the entry "../x" resolves to
                // "/data/x" and throws.
                if (!destPath.startsWith(destCanonical + File.separator) &&
                    destPath != destCanonical
                ) {
                    throw IOException(
                        "Zip slip detected: entry '${entry.name}' resolves outside '$destCanonical'"
                    )
                }
                if (entry.isDirectory) {
                    destFile.mkdirs()
                } else {
                    // A file entry may come without a preceding directory entry, so its parent
                    // folders are created here.
                    destFile.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        destFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
        }
    }
}
