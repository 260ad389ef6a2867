/*
 * Wraps a Drive id string; equality compares that string.
 */
package org.welvitra.diary.core.data.repository

data class DriveId(val driveId: String)
