// Stand-in for Google Play services' ClientSettings (com.google.android.gms.common.internal.ClientSettings): the
// account, scopes and per-API settings a GoogleApiClient is built with.
package common;

import android.accounts.Account;

import java.util.Map;
import java.util.Set;

import signin.ApiOptions;

/**
 * Settings shared by the clients of one location client.
 */
public final class ClientSettings {
    public final Account account;
    public final Set scopes;
    /** Settings of the optional APIs, by API. */
    public final Map mApis;
    public final String packageName;
    public final String className;
    public final ApiOptions options;

    public ClientSettings(Account account, Set scopes, Map apis, String packageName, String className,
                          ApiOptions options) {
        this.account = account;
        this.scopes = scopes;
        this.mApis = apis;
        this.packageName = packageName;
        this.className = className;
        this.options = options;
    }
}
