/*
 * Marker type shared by the operation classes; it declares no members.
 */
package org.welvitra.diary.core.operation

interface Operation
