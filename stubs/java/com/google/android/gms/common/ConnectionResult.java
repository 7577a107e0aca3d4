/*
 * Stand-in for Google Play services (not the real library, which is not served here): the result of
 * a failed GoogleApiClient connection, with the consent step as its resolution.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {

    public static final int SIGN_IN_REQUIRED = 4;
    /** The action of the consent step that a resolution starts. */
    public static final String CONSENTIMENTO = "com.google.android.gms.SIGN_IN";

    private final int errorCode;
    private final Intent resolution;

    public ConnectionResult(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Starts the consent step for result; its answer comes back to onActivityResult. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("sem resolução");
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
