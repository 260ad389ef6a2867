/*
 * This result marker is mapped by AppResultComposer to appDidJustToBackground.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object AppJustToBackground: UseCaseResult
