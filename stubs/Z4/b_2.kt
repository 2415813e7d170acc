// Stand-in for kotlinx.coroutines' Flow as the merged copies implement it (a suspending collect named A).
package Z4

interface b_2<T> {
    suspend fun A(collector: c_2<T>)
}
