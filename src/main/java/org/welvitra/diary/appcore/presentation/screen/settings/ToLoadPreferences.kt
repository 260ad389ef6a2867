/*
 * Data-free singleton Result; every reference points to the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.architecture.Result

object ToLoadPreferences: Result()
