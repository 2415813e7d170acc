// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): the array pool: it hands out new arrays and drops returned ones.
package J0;
public class f_2 {
    public Object d(Class type, int size) {
        return java.lang.reflect.Array.newInstance(type.getComponentType(), size);
    }

    public void h(Object array) {
    }
}
