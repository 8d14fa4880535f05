package com.gs.uniauth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's native login guard (not shipped in the library's jar). It counts the
 * failed tries per account; after MAX_FAILURES in a row the account is locked for LOCK_MILLIS,
 * during which every try gives -1. A success clears the count.
 */
public class UniauthJni {
    public static final int MAX_FAILURES = 5;
    public static final long LOCK_MILLIS = 5 * 60 * 1000L;

    private static final Map<String, Integer> sFailures = new HashMap<>();
    private static final Map<String, Long> sLockedUntil = new HashMap<>();

    /**
     * @param ok 1 when the password was right, 0 when it was wrong
     * @return -1 while the account is locked, else its count of failures (0 after a success)
     */
    public static synchronized int authAccount(String user, int ok) {
        Long until = sLockedUntil.get(user);
        if (until != null) {
            if (System.currentTimeMillis() < until) {
                return -1;
            }
            sLockedUntil.remove(user);
            sFailures.remove(user);
        }
        if (ok == 1) {
            sFailures.remove(user);
            return 0;
        }
        int failures = sFailures.getOrDefault(user, 0) + 1;
        sFailures.put(user, failures);
        if (failures >= MAX_FAILURES) {
            sLockedUntil.put(user, System.currentTimeMillis() + LOCK_MILLIS);
        }
        return failures;
    }

    /** Clears every count and lock, as a reboot of the device does. */
    public static synchronized void reset() {
        sFailures.clear();
        sLockedUntil.clear();
    }
}
