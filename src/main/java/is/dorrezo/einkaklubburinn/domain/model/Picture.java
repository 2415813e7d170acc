/*
 * Holds a picture's id, URL and page string; only url and page have getters, and nothing in the
 * class assigns a field.
 */
package is.dorrezo.einkaklubburinn.domain.model;

@SuppressWarnings({"unused", "PMD"})
public class Picture {
    private long        id;
    private String      url;
    private String      page;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final String  getPage() {
        return page;
    }
    public final String  getUrl() {
        return url;
    }

}
