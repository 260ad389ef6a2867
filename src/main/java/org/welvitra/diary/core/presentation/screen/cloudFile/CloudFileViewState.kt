/*
 * Holds the URL being inspected, the fetched file name and length, and a loading flag. The
 * mutators change fields in place, call renderContent and return the same object.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import org.welvitra.diary.core.component.architecture.ViewState

class CloudFileViewState(var fileUrl: String? = null, var gotFileName: String? = null, var gotFileLength: Long? = null, var loadingFileInfo: Boolean = false): ViewState() {

    /**
     * Name and length are cleared as transient; fileUrl and loadingFileInfo are kept.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        gotFileName = null
        gotFileLength = null
    }

    fun loadFileInfoStarted(url: String): CloudFileViewState {
        fileUrl = url
        loadingFileInfo = true
        renderContent()
        return this
    }

    fun gotFileInfo(url: String, name: String?, length: Long?, ): CloudFileViewState {
        // Results for a URL other than the latest started one are dropped. For example, start A,
        // start B, then A's success arrives: nothing changes and loading stays true.
        if (url == fileUrl) {
            gotFileName = name
            gotFileLength = length
            loadingFileInfo = false
            renderContent()
        }
        return this
    }

}
