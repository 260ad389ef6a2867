/*
 * Unchecked exception that carries only a caller-supplied message.
 */
package org.welvitra.diary.appcore.component

class WriteToFileIOException(message: String) : RuntimeException(message)
