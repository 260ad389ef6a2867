/*
 * Throwable carrying a message for data found to be corrupted.
 */
package org.welvitra.diary.appcore.component

class DataCorruptedException(message: String): Throwable(message)
