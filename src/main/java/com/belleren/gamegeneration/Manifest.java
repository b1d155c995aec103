/*
 * Exposes one custom permission name as a static string constant for code references.
 */
package com.belleren.gamegeneration;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.belleren.gamegeneration.permission.JPUSH_MESSAGE";
    }
}
