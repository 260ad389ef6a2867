/*
 * Use-case result holding a ViewControllerInfo; as a plain class, two instances compare by
 * identity.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

class ToNavigateTo(val viewControllerInfo: ViewControllerInfo) : UseCaseResult
