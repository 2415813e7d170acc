// Stand-in for the Facebook SDK's LoginManager activity starter interface (StartActivityDelegate), as the delegate copy implements it.
package launch;
public interface ActivityStarter {
    void launchIntentForResult(android.content.Intent intent, int requestCode);

    android.app.Activity getActivity();
}
