// Stand-in for Glide's header reader end-of-stream signal (DefaultImageHeaderParser.Reader.EndOfFileException).
package image;
public class EndOfFileException extends java.io.IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
