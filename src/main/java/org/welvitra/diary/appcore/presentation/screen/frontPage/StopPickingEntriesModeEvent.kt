/*
 * Event that FrontPageEventComposer turns into a StopMultipleChoiceMode result.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

class StopPickingEntriesModeEvent: FrontPageEvent()
