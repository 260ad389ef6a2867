/*
 * About screen state: a version name plus base view state; reset adds nothing.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.appcore.architecture.ViewState

@Suppress("unused")
class AboutViewState (
        val versionName: String
) : ViewState() {

    override fun reset() {
        super.reset()
    }
}
