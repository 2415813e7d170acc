// Stand-in for a cache instance slot.
package context;

public class Cache {

}
