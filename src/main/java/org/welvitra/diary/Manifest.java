/*
 * Exposes one constant: the app's C2D_MESSAGE permission name as a string.
 */
package org.welvitra.diary;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="org.welvitra.diary.permission.C2D_MESSAGE";
    }
}
