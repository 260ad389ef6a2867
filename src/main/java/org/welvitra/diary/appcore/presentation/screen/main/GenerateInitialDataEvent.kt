/*
 * Singleton event that MainCoordinator fires whenever sync status reports DataEmpty.
 */
package org.welvitra.diary.appcore.presentation.screen.main

object GenerateInitialDataEvent: MainEvent()
