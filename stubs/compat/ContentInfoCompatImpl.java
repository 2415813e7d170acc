// Stand-in for androidx.core's ContentInfoCompat.Compat interface, as the ContentInfoCompat copy implements it.
package compat;
public interface ContentInfoCompatImpl {
    android.content.ClipData getClip2();

    int getFlags2();

    android.view.ContentInfo getContentInfo();

    int getSource2();
}
