/*
 * Duration held as total milliseconds; as a plain class it compares by identity, not by value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

class RDTimeSpan(val millisTotal: Long)
