/*
 * A settings event with no fields, declared as a class rather than a singleton object.
 */
package org.welvitra.diary.screen.settings

class UseFingerPrintEvent: SettingsEvent()
