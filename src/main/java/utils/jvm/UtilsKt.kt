/*
 * Copies the current entry of a ZIP stream into a file in 1024-byte chunks until end of entry,
 * after replacing any existing file and creating parent directories.
 */
package utils.jvm

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

fun File.writeFromZipInputStreamThenCloseZipEntry(zipInputStream: ZipInputStream) {
    if (exists()) delete()
    parentFile.mkdirs()
    val buffer = ByteArray(1024)
    val fileOutputStream = FileOutputStream(this, false)
    val bufferedOS = BufferedOutputStream(fileOutputStream, 1024)
    try {
        while (true) {
            val c = zipInputStream.read(buffer, 0, 1024)
            if (c == -1) break
            bufferedOS.write(buffer, 0, c)
        }
        bufferedOS.flush()
        zipInputStream.closeEntry()
    } finally {
        fileOutputStream.close()
    }

}
