/*
 * Open base type for UI events that EventComposer maps to use cases.
 */
package org.welvitra.diary.appcore.architecture

open class Event
