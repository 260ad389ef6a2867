/*
 * Main-screen result carrying a single PopupDialogConfig as its only payload.
 */
package org.welvitra.diary.core.presentation.screen.main

import presentation.support.PopupDialogConfig

class ToHandlePopupDialog(val config: PopupDialogConfig): MainResult()
