/*
 * Error type for failures obtaining a Google Drive access token.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveAccessTokenException(message: String) : Throwable(message)
