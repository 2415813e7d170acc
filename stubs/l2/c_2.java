// Stand-in for play-services-tasks' OnCompleteListener under the name a merged copy uses.
package l2;
public interface c_2 {
    void e(o_2 task);
}
