// Stand-in for kotlinx.coroutines' FlowCollector as the merged copies pass it.
package Z4;
public interface c_2<T> {
}
