/*
 * Event carrying the three field texts, the same values TemplateViewState.viewsSetupDone stores
 * for its blank checks.
 */
package org.welvitra.diary.appcore.presentation.screen.template

data class ViewsSetupDoneEvent(val title: CharSequence,
                               val entryTitle: CharSequence,
                               val entryText: CharSequence): TemplateEvent()
