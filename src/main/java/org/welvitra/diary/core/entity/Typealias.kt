/*
 * ID is just String and TimeStamp just Long, with no extra checks.
 */
package org.welvitra.diary.core.entity

typealias ID = String
typealias TimeStamp = Long
