// Stand-in for profileinstaller's result callback, as the delegate copy implements it.
package profile;
public interface ResultListener {
    void onResultCode(int resultCode);
}
