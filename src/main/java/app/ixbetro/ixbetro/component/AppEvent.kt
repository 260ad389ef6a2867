/*
 * Open base type for every event carried by AppEventBus.
 */
package app.ixbetro.ixbetro.component

open class AppEvent
