/*
 * Closed set of downloadable fonts, each case a singleton object.
 */
package presentation.communication.renderData

sealed class RDDownloadableFont {
	object ArialUnicodeMS : RDDownloadableFont()
	object Arabic : RDDownloadableFont()

}
