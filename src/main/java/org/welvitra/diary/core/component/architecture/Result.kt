package org.welvitra.diary.core.component.architecture

/**
 * Marker interface with no members; any type can implement it.
 */
interface Result
