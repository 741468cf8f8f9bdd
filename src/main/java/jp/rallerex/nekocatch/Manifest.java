/*
 * Holds the custom messaging permission name as a compile-time string constant.
 */
package jp.rallerex.nekocatch;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.rallerex.nekocatch.permission.C2D_MESSAGE";
    }
}
