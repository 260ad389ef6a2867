/*
 * Open, member-less UseCaseResult type that main-screen results can subclass.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult

open class MainResult : UseCaseResult
