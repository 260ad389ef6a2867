/*
 * Stateless main-screen event; an instance carries no data beyond its type.
 */
package org.welvitra.diary.screen.main

class CheckSyncInfoEvent : MainEvent()
