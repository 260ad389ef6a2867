/*
 * Marker interface with no members.
 */
package org.welvitra.diary.appcore.architecture

interface Operation
