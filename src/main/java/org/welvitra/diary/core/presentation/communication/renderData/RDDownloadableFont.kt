/*
 * Closed set of downloadable fonts, each a singleton object carried in render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDDownloadableFont{
    object Arabic: RDDownloadableFont()
    object ArialUnicodeMS: RDDownloadableFont()
}
