/*
 * Throwable carrying a message about a file that cannot be accessed.
 */
package org.welvitra.diary.data

class CannotAccessFileException(message: String) : Throwable(message)
