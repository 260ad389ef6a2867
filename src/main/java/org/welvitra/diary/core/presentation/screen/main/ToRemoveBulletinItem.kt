/*
 * Use-case result carrying one BulletinItem; instances are equal when their items are equal.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult

data class ToRemoveBulletinItem(val bulletinItem: BulletinItem) : UseCaseResult
