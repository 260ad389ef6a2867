/*
 * Declares a single shared use-case result object with no fields.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult

object ToTriggerSettingInitialData : UseCaseResult
