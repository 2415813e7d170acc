// Stand-in for androidx.browser's CustomTabsIntent (the browser library isn't served), as the custom-tab copy calls it: opens the URL in a browser activity, with the intent it is built from.
package browser;
public class TabIntent {
    public final android.content.Intent intent;

    /**
     * Animation bundle ignored, unlike androidx.browser.
     */
    public TabIntent(android.content.Intent intent, android.os.Bundle startAnimationBundle) {
        this.intent = intent;
    }

    public void launchUrl(android.content.Context context, android.net.Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }
}
