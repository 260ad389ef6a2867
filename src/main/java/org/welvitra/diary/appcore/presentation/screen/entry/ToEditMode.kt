/*
 * Singleton result; the composer answers it by switching the state to edit mode.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object ToEditMode: Result()
