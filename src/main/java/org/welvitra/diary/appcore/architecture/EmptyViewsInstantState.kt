/*
 * A ViewsInstantState implementation that adds no members of its own.
 */
package org.welvitra.diary.appcore.architecture

class EmptyViewsInstantState: ViewsInstantState
