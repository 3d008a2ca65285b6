/*
 * Declares the custom permission name that GCMIntentService requires of receivers of its
 * broadcasts.
 */
package com.jalrinor.redtriplesevendiamond;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalrinor.redtriplesevendiamond.permission.C2D_MESSAGE";
    }
}
