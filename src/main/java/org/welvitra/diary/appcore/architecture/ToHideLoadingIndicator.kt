/*
 * Result without its own case in reduceState, so it goes to updateState.
 */
package org.welvitra.diary.appcore.architecture

object ToHideLoadingIndicator : Result()
