// Stand-in for Glide's RequestManagerTreeNode type, as the copy implements it.
package manager;
/**
 * Declares no methods, unlike Glide's interface, which has getDescendants().
 */
public interface ManagerTreeNode {
}
