/*
 * Feeds CloudFileResultComposer a Started result and then an Error result for a file-info lookup.
 * It checks that the state stops loading and asks to render again.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase

class CloudFileResultComposerTest {

    @Test
    fun failedFileInfoLookupStopsLoading() {
        val state = CloudFileViewState()
        val composer = CloudFileResultComposer(state)
        composer.updateState(JIFileUseCase.LoadFileInfoFromUrl.Started("https://example.com/a.pdf"), state)
        // Clears the transient flags after Started, so the renderContent checked below comes from
        // handling the Error and is not left over from Started.
        state.resetTransientState()

        composer.updateState(JIFileUseCase.LoadFileInfoFromUrl.Error(IOException("no connection")), state)

        assertFalse(state.loadingFileInfo)
        assertTrue(state.renderContent)
    }
}
