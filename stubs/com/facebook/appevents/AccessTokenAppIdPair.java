// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessTokenAppIdPair, the app events key (access token, application id); no events are sent here.
package com.facebook.appevents;
public class AccessTokenAppIdPair {
}
