// Stand-in for Glide's DataFetcher type, as the URI loader copy returns it.
package fetch;
public interface DataFetcher {
}
