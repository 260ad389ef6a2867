package org.welvitra.diary.appcore.presentation.screen.drawer

/**
 * The text comes from params["text"] (DrawerStringsHelper).
 */
data class SendFeedbackEvent(val text: String): DrawerEvent()
