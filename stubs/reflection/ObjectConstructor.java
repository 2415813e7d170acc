// Stand-in for Gson's ObjectConstructor, as the constructor copies implement it.
package reflection;
public interface ObjectConstructor {
    Object newInstance();
}
