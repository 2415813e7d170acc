// Stand-in for Okio's Timeout.NONE.
package bytestreams;

public class NoTimeout {

}
