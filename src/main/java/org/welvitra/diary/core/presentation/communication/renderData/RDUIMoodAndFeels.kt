/*
 * Pairs a mood with its feels, each one a valid item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIMoodAndFeels(val mood: RDMood, val feels: List<RDUIItem.Valid>)
