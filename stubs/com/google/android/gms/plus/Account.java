// Stand-in for Google+ sign-in (play-services-plus, not served by any registry): the account API.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Account {

    String getAccountName(GoogleApiClient client);

    void clearDefaultAccount(GoogleApiClient client);

    void revokeAccessAndDisconnect(GoogleApiClient client);
}
