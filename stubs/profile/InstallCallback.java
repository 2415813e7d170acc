// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback (install results and diagnostics), as the delegate copy implements it.
package profile;
public interface InstallCallback {
    void onInstallResult(int resultCode, Object firstArg);

    void logCompressedProfile();
}
