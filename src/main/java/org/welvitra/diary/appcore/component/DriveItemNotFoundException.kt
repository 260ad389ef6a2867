/*
 * Error that extends Throwable directly with only a message, so it is not a RuntimeException.
 */
package org.welvitra.diary.appcore.component

class DriveItemNotFoundException(message: String): Throwable(message)
