/*
 * Builds one session identifier at class load by concatenating the current epoch milliseconds with
 * two random decimal strings of varying length.
 */
package app.web;

import java.security.SecureRandom;

public abstract class SessionIds {
    public static final String sessionId;

    static {
        SecureRandom random = new SecureRandom();
        String randomGb = String.valueOf((long) (random.nextDouble() * 1.1111111111111112E16d));
        String randomLp = String.valueOf((long) (random.nextDouble() * 1111.0d));
        sessionId = String.valueOf(System.currentTimeMillis()) + randomGb + randomLp;
    }
}
