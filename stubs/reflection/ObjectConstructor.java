// Stand-in for Gson's ObjectConstructor, as the constructor copy implements it.
package reflection;
public interface ObjectConstructor {
    Object newInstance();
}
