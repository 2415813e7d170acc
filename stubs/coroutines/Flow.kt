// Stand-in for kotlinx.coroutines' Flow as the merged copies implement it: a suspending collect named A (the real
// Flow's is collect, so it can't serve); the collector is the real FlowCollector.
package coroutines

import kotlinx.coroutines.flow.FlowCollector

interface Flow<T> {
    suspend fun A(collector: FlowCollector<T>)
}
