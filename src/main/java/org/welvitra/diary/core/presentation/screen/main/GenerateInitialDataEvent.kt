/*
 * Declares a payload-free MainEvent as an object, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.main

object GenerateInitialDataEvent : MainEvent()
