/*
 * Base type that the dashboard coordinator and event composer are parameterized on.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import org.welvitra.diary.core.component.architecture.Event

sealed class DashboardEvent : Event()
