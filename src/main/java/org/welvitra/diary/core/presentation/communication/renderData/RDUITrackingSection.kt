/*
 * Groups an identified, titled list of RDUITrackingField values into one section.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITrackingSection(val id: String, val title: String, val fields: List<RDUITrackingField>)
