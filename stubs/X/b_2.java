// Stand-in for DataStore's corruption handler as the merged copies implement it.
package X;
public interface b_2 {
    Object j(a_2 value);
}
