package sgf;

/**
 * One SGF property: its identifier (such as B, AB or C) and its values, in file order.
 */
public class SgfProperty {
    private final String identifier;
    private final ListNode values;
    private ListNode lastValue;

    SgfProperty(String identifier, String firstValue) {
        this.identifier = identifier;
        values = new ListNode(firstValue);
        lastValue = values;
    }

    public String identifier() {
        return identifier;
    }

    /**
     * The values as Strings, escapes already resolved.
     */
    public ListNode values() {
        return values;
    }

    void addValue(String value) {
        lastValue = lastValue.append(new ListNode(value));
    }
}
