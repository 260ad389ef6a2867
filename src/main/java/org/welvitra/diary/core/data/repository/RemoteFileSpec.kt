/*
 * Pairs a file name with its drive ID; equality compares both fields.
 */
package org.welvitra.diary.core.data.repository

data class RemoteFileSpec(val fileName: String, val driveId: String)
