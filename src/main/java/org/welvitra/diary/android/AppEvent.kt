/*
 * Base type for every event carried by AppEventBus.
 */
package org.welvitra.diary.android

open class AppEvent
