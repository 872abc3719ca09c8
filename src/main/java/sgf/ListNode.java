package sgf;

/**
 * One link of a doubly linked list; the SGF model keeps its nodes, properties, values and
 * capture records in these.
 */
public class ListNode {
    private final Object value;
    private ListNode next;
    private ListNode prev;

    ListNode(Object value) {
        this.value = value;
    }

    public ListNode next() {
        return next;
    }

    public ListNode prev() {
        return prev;
    }

    public Object value() {
        return value;
    }

    /**
     * Links the given node after this one and returns it.
     */
    ListNode append(ListNode node) {
        next = node;
        node.prev = this;
        return node;
    }
}
