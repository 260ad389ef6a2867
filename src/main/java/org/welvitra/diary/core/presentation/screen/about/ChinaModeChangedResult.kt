/*
 * Marker result with no data, fired when china mode changed.
 */
package org.welvitra.diary.core.presentation.screen.about

import component.architecture.UseCaseResult

object ChinaModeChangedResult : UseCaseResult
