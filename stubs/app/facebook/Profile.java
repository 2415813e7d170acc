// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: Profile.
package app.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String name;
    public final String link;

    /** Reads the cached form (or a Graph "me" answer). */
    public Profile(JSONObject json) {
        this.id = json.optString("id", null);
        this.firstName = json.optString("first_name", null);
        this.middleName = json.optString("middle_name", null);
        this.lastName = json.optString("last_name", null);
        this.name = json.optString("name", null);
        // This stub falls back to the Graph key "link", unlike the SDK's Profile, which reads only
        // "link_uri" and keeps it as a Uri.
        String link = json.optString("link_uri", null);
        this.link = link != null ? link : json.optString("link", null);
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("first_name", firstName);
        json.put("middle_name", middleName);
        json.put("last_name", lastName);
        json.put("name", name);
        json.put("link_uri", link);
        return json;
    }
}
