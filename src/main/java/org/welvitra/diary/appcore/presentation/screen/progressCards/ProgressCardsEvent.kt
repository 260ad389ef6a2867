/*
 * Open base type extended by progress-card events such as ToggleFinishEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.architecture.Event

open class ProgressCardsEvent: Event()
