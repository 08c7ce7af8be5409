// Stand-in for FirebaseApp: getInstance() is the default app.
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /**
     * This never throws; Firebase throws here when the default app was never initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
