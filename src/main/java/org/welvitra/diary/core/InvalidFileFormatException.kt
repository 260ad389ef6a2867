/*
 * Throwable data class for rejected file formats; its required message is passed on to Throwable.
 */
package org.welvitra.diary.core

data class InvalidFileFormatException (override val message: String) : Throwable(message)
