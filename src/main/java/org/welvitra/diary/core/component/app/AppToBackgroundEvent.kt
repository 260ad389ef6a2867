/*
 * Stateless singleton AppEvent; collectors can match it by identity or type.
 */
package org.welvitra.diary.core.component.app

object AppToBackgroundEvent: AppEvent()
