/*
 * Enum with exactly one constant, NOTHING, so it has a single value.
 */
package org.welvitra.diary.screen.base;

public enum Nothing {
    NOTHING
}
