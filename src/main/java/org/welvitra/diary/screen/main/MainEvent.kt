/*
 * Open base type for main-screen events, subclassed by the event types in this package.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Event

open class MainEvent : Event()
