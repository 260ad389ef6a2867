/*
 * A data-free result object asking the settings composer to reload preferences.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.architecture.UseCaseResult

object ToLoadPreferences: UseCaseResult
