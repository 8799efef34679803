/*
 * Exposes one permission name as a string constant.
 */
package net.lanvilor.tour;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "a.b.c.d.permission.MAPS_RECEIVE";
    }
}
