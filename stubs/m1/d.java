// Stand-in for datatransport's Priority.
package m1;
public enum d {
    DEFAULT, VERY_LOW, HIGHEST
}
