/*
 * A single shared ViewsProvider instance that adds no members.
 */
package org.welvitra.diary.appcore.architecture

object EmptyViewsProvider: ViewsProvider
