/*
 * On a token refresh, gets the shared FirebaseInstanceId, reads its stored token, and calls
 * refreshToken only when needsRefresh reports that this stored token is due for it.
 */
package com.symelia.ptvsports.ptvlive.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.Token;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Token refreshedToken = instanceId.getStoredToken();
        if (instanceId.needsRefresh(refreshedToken)) instanceId.refreshToken();
        Token.textOf(refreshedToken);
    }
}
