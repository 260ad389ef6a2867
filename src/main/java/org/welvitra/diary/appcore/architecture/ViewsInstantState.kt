/*
 * Marker interface with no members, implemented by EmptyViewsInstantState.
 */
package org.welvitra.diary.appcore.architecture

interface ViewsInstantState
