/*
 * Throwable carrying a message for when a file cannot be accessed.
 */
package org.welvitra.diary.appcore.component

class CannotAccessFileException(message: String): Throwable(message)
