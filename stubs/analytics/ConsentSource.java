// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): where a consent setting came from, each with the character it is written as.
package analytics;
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
