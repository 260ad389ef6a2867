/*
 * Settings event with no payload, so only its type tells it apart.
 */
package org.welvitra.diary.screen.settings

class DisableUsingFingerPrintToUnlockEvent : SettingsEvent()
