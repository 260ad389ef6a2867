/*
 * Throwable carrying a message; raised for Drive completion events that did not succeed.
 */
package org.welvitra.diary.drive

class DriveEventNotSuccessException(message: String) : Throwable(message)
