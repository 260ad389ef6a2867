/*
 * Open base type that every event passed to AppEventBus.fire must extend.
 */
package org.welvitra.diary.core.component.app

open class AppEvent
