/*
 * Holds the per-key bookkeeping of a DiskLruCache entry: one length, one clean file and one
 * temporary file for each of the cache's values.
 */
package app.util;

import java.io.File;

public final class JournalEntry {
    public final DiskLruCache journal;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public TokenManager currentEditor;

    public JournalEntry(DiskLruCache journal, String key) {
        this.journal = journal;
        this.key = key;
        lengths = new long[journal.valueCount];
        cleanFiles = new File[journal.valueCount];
        dirtyFiles = new File[journal.valueCount];

        // For key "img" and valueCount 2 this yields img.0, img.0.tmp, img.1 and img.1.tmp in the
        // cache directory; truncating back to "img." stops the suffixes from piling up.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < journal.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(journal.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(journal.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /** Returns the lengths as decimal numbers, each preceded by a space. */
    public String formatLengths() {
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            // For lengths {12, 7} the result is " 12 7".
            result.append(' ').append(length);
        }
        return result.toString();
    }
}
