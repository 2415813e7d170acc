// Stand-in for Okio's RealBufferedSource.
package bytestreams;

public class BufferingSource {
    public final Upstream upstream;

    public BufferingSource(Upstream upstream) {
        this.upstream = upstream;
    }
}
