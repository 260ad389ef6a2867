/*
 * Throwable carrying a message that describes data found to be corrupted.
 */
package org.welvitra.diary.data

class DataCorruptedException(message: String) : Throwable(message)
