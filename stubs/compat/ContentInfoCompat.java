// Stand-in for androidx.core's ContentInfoCompat (wraps its platform form through its Compat wrapper); the real one's
// constructor is private.
package compat;

import gson.DefaultConstructorOrContentInfo;
public class ContentInfoCompat {
    public final DefaultConstructorOrContentInfo compat;

    public ContentInfoCompat(DefaultConstructorOrContentInfo compat) {
        this.compat = compat;
    }
}
