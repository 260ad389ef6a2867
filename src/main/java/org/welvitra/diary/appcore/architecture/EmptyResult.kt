/*
 * Singleton Result with no payload; by default updateState returns the state unchanged for it.
 */
package org.welvitra.diary.appcore.architecture

object EmptyResult : Result()
