/*
 * An unchecked RuntimeException that carries only the caller's message.
 */
package org.welvitra.diary.data

class WriteToFileIOException(message: String): RuntimeException(message)
