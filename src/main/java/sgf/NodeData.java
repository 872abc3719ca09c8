package sgf;

/**
 * The properties of one SGF node, and what the viewer records while the node is applied: the
 * previous state of each point it changed and the stones it captured.
 */
public class NodeData {
    /**
     * Stones captured by this node, counted by the viewer.
     */
    public int blackCaptured;
    public int whiteCaptured;

    /**
     * B and W moves on the path from the root before this node.
     */
    private final int movesBefore;
    private ListNode properties;
    private ListNode lastProperty;
    private ListNode lastRecord;

    NodeData(int movesBefore) {
        this.movesBefore = movesBefore;
    }

    /**
     * The SgfProperty list of the node, in file order; null for a node without properties.
     */
    public ListNode properties() {
        return properties;
    }

    /**
     * The first value of the first property with this identifier, or null.
     */
    public String getProperty(String id) {
        for (ListNode p = properties; p != null; p = p.next()) {
            SgfProperty prop = (SgfProperty) p.value();
            if (prop.identifier().equals(id)) {
                return (String) prop.values().value();
            }
        }
        return null;
    }

    /**
     * The move number of the node: the B and W moves from the root up to and including this node.
     */
    public int moveCount() {
        boolean move = getProperty("B") != null || getProperty("W") != null;
        return movesBefore + (move ? 1 : 0);
    }

    public void addRecord(StoneRecord record) {
        ListNode node = new ListNode(record);
        lastRecord = lastRecord == null ? node : lastRecord.append(node);
    }

    /**
     * The newest record; older ones are reached through prev().
     */
    public ListNode lastRecord() {
        return lastRecord;
    }

    public void clearRecords() {
        lastRecord = null;
    }

    SgfProperty addProperty(String id, String value) {
        SgfProperty prop = new SgfProperty(id, value);
        ListNode node = new ListNode(prop);
        if (properties == null) {
            properties = node;
            lastProperty = node;
        } else {
            lastProperty = lastProperty.append(node);
        }
        return prop;
    }
}
