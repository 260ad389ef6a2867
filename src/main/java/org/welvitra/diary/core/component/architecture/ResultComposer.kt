/*
 * Marker interface with no members for result composer types.
 */
package org.welvitra.diary.core.component.architecture

interface ResultComposer
