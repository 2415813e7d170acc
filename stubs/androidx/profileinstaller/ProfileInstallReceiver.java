// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (profileinstaller isn't served): a receiver whose result code the install callback sets; it installs nothing.
package androidx.profileinstaller;
public class ProfileInstallReceiver extends android.content.BroadcastReceiver {
    /**
     * Empty here; the androidx receiver writes the profile on an install request.
     */
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
