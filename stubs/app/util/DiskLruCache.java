// Stand-in for Glide internals the library copies use under their own names: DiskLruCache (journal, entries, edits).
package app.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;

public class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    public long size;
    /** The journal writer; null once closed. */
    public Writer pending;
    /** Operations since the journal was last rebuilt. */
    public int retries;
    public final LinkedHashMap<String, JournalEntry> entries = new LinkedHashMap<>(0, 0.75f, true);

    public DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** Drops least recently used entries until the cache fits. */
    public synchronized void flush() throws IOException {
        while (size > maxSize && !entries.isEmpty()) {
            // Unlike DiskLruCache, logs no REMOVE line and leaves the journal writer unflushed.
            String key = entries.keySet().iterator().next();
            JournalEntry entry = entries.remove(key);
            for (int i = 0; i < valueCount; i++) {
                size -= entry.lengths[i];
                entry.cleanFiles[i].delete();
                entry.lengths[i] = 0;
            }
            retries++;
        }
    }

    /** Whether the journal has grown enough to be rebuilt. */
    public boolean isActive() {
        return retries >= 2000 && retries >= entries.size();
    }

    /** Rebuilds the journal from the live entries. */
    public synchronized void stop() throws IOException {
        if (pending != null) {
            pending.close();
        }
        File journal = new File(directory, "journal");
        // DiskLruCache writes journal.tmp and renames it; here the journal is overwritten in
        // place.
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journal), DiskLruCacheUtil.CHARSET));
        writer.write("libcore.io.DiskLruCache\n1\n1\n" + valueCount + "\n\n");
        for (JournalEntry entry : entries.values()) {
            if (entry.currentEditor != null) {
                writer.write("DIRTY " + entry.key + '\n');
            } else {
                writer.write("CLEAN " + entry.key + entry.formatLengths() + '\n');
            }
        }
        writer.flush();
        pending = writer;
    }

    /** Ends an edit: on success the written files become the entry's clean files. */
    public static void completeEdit(DiskLruCache cache, TokenManager editor, boolean success) throws IOException {
        synchronized (cache) {
            JournalEntry entry = (JournalEntry) editor.cache;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    clean.delete();
                    dirty.renameTo(clean);
                    long length = clean.length();
                    cache.size = cache.size - entry.lengths[i] + length;
                    entry.lengths[i] = length;
                } else {
                    dirty.delete();
                }
            }
            // No CLEAN or REMOVE line is logged, unlike DiskLruCache.
            cache.retries++;
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
            } else if (!entry.readable) {
                cache.entries.remove(entry.key);
            }
            cache.flush();
        }
    }
}
