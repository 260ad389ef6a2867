/*
 * Open base type for main-screen actions, so they share one Action subtype.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Action

open class MainAction : Action()
