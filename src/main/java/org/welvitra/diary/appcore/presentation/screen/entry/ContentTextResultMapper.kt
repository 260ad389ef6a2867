/*
 * Turns a ContentTextFieldChangedEvent into JustResult(ToUpdateContentTextField) and passes the
 * event's index and text through unchanged. One shared INSTANCE is exposed behind a private
 * constructor.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

internal class ContentTextResultMapper private constructor() : Function<ContentTextFieldChangedEvent, JustResult> {
    override fun apply(t: ContentTextFieldChangedEvent): JustResult {
        return JustResult(ToUpdateContentTextField(t.index, t.text))
    }

    companion object {
        val INSTANCE = ContentTextResultMapper()
    }
}
