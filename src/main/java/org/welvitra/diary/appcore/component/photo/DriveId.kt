/*
 * Wraps a remote drive identifier string in its own type.
 */
package org.welvitra.diary.appcore.component.photo

data class DriveId(val driveId: String)
