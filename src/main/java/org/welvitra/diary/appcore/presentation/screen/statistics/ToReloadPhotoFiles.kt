/*
 * Payload-free singleton Result, matched by identity as a signal to reload photo files.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import org.welvitra.diary.appcore.architecture.Result

object ToReloadPhotoFiles: Result()
