/*
 * Base event type that LogInEventComposer filters by subclass.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.Event

open class LogInEvent: Event()
