// Stand-in for a library factory interface the merged copies implement (create).
package d1;
public interface a_2 {
    Object create();
}
