package sgf;

/**
 * One node of a game tree. The children of a node form a list; the first child is the main line,
 * the others are its variations.
 */
public class GameNode {
    private final GameNode parent;
    private final NodeData data;
    /**
     * This node's link in its parent's list of children.
     */
    private final ListNode entry = new ListNode(this);
    private GameNode firstChild;
    private ListNode lastChild;

    public GameNode(GameNode parent) {
        this.parent = parent;
        data = new NodeData(parent == null ? 0 : parent.data.moveCount());
        if (parent != null) {
            if (parent.firstChild == null) {
                parent.firstChild = this;
            } else {
                parent.lastChild.append(entry);
            }
            parent.lastChild = entry;
        }
    }

    /**
     * The parent node; null for the root.
     */
    public GameNode parent() {
        return parent;
    }

    public GameNode firstChild() {
        return firstChild;
    }

    public boolean hasChild() {
        return firstChild != null;
    }

    public NodeData data() {
        return data;
    }

    /**
     * The list of this node and the siblings after it (GameNode values).
     */
    public ListNode variations() {
        return entry;
    }
}
