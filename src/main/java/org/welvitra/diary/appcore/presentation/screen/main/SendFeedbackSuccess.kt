/*
 * Main-screen result with no fields, not a singleton, so MainResultComposer matches it by type.
 */
package org.welvitra.diary.appcore.presentation.screen.main

class SendFeedbackSuccess: MainResult()
