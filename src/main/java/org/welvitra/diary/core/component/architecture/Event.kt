/*
 * Open base type for events that screens dispatch.
 */
package org.welvitra.diary.core.component.architecture

open class Event
