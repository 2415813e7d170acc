/*
 * Resets the category filter in the given preferences to category id 0, the localized
 * all-categories name and the day filter turned off.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import is.dorrezo.einkaklubburinn.R;

public abstract class CategoryPrefs {
    public static void resetCategoryPrefs(Context context, SharedPreferences prefs) {
        prefs.edit().putLong("category_id", 0L).commit();
        prefs.edit().putString("category_name", context.getString(R.string.all_categories)).commit();
        prefs.edit().putBoolean("category_day_filter", false).commit();
    }
}
