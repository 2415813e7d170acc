// Stand-in for a request queue policy.
package offersList;

public enum RequestPolicy {
    DEFAULT;
}
