/*
 * Open Result subtype; the base updateState returns the state unchanged for it.
 */
package org.welvitra.diary.appcore.architecture

open class SuccessResult : Result()
