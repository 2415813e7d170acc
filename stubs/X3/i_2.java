// Stand-in for maps-utils' marker manager as a merged copy casts to it.
package X3;
public class i_2 {
}
