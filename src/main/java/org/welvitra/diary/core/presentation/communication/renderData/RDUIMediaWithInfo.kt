/*
 * Bundles a media file with its timeline date and its containing entity.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIMediaWithInfo(val media: RDUIJIFile, val dateOnTimeline: RDDateTime, val container: RDUIEntity)
