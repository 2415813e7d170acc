// Stand-in for Glide's RequestManagerFragment type, as the tree-node copy prints it.
package manager;
/**
 * Empty here, unlike Glide's class, which is a Fragment.
 */
public class ManagerFragment {
}
