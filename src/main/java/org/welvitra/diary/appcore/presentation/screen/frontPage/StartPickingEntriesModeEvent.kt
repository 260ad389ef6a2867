/*
 * Event that FrontPageEventComposer turns into a StartMultipleChoiceMode result.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

class StartPickingEntriesModeEvent: FrontPageEvent()
