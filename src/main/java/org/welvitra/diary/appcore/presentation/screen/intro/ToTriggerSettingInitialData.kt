/*
 * Data-less result type; it has no fields, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

object ToTriggerSettingInitialData : Result()
