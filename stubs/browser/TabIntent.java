// Stand-in for androidx.browser's CustomTabsIntent (the browser library isn't served), as the custom-tab copy calls it: opens the URL in a browser activity.
package browser;
public class TabIntent {
    public final android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");

    public void launchUrl(android.content.Context context, android.net.Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }
}
