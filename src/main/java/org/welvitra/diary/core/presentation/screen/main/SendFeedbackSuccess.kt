/*
 * Payload-free main-screen result, declared as a class, so instances are distinct.
 */
package org.welvitra.diary.core.presentation.screen.main

class SendFeedbackSuccess: MainResult()
