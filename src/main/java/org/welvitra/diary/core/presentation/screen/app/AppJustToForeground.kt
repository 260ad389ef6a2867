/*
 * This result marker is mapped by AppResultComposer to appDidJustToForeground.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object AppJustToForeground: UseCaseResult
