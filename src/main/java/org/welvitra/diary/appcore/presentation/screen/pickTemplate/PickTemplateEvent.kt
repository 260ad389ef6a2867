/*
 * Open base type extended by this screen's events, such as UpdateSearchKeyEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import org.welvitra.diary.appcore.architecture.Event

open class PickTemplateEvent: Event()
