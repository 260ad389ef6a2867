/*
 * Exception raised for a file in an unsupported format, with its file name as the message.
 */
package org.welvitra.diary.core.operation.photo

import org.welvitra.diary.core.ThrowableWithName

data class UnsupportedFileFormatException(val fileName: String): ThrowableWithName("UnsupportedFileFormatException", message = fileName)
