/*
 * Multiplatform expect declaration: each platform supplies its own actual, which may return null.
 */
package org.welvitra.diary.core.component

expect fun PhotoProvider.queryNewResourceForUse(): NewItemResource?
