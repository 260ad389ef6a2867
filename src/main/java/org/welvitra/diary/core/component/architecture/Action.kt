/*
 * Shared main-dispatcher scope; SupervisorJob keeps one failing child from cancelling the others.
 */
package org.welvitra.diary.core.component.architecture

import common.getMainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val ignoreResultScope = CoroutineScope(SupervisorJob() + getMainDispatcher())
