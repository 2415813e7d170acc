// Stand-in for a play-services-base internal callback the merged copies implement.
package I1;
public interface v_2 {
    boolean a();
}
