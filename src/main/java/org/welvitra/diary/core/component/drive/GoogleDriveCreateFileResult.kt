/*
 * Wraps a single resumableUrl string in a data class with value equality.
 */
package org.welvitra.diary.core.component.drive

data class GoogleDriveCreateFileResult(val resumableUrl: String)
