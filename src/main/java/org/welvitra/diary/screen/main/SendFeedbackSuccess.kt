/*
 * Field-less `MainResult` subclass; as a plain class, separate instances are unequal.
 */
package org.welvitra.diary.screen.main

class SendFeedbackSuccess: MainResult()
