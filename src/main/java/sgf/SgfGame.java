package sgf;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Vector;

/**
 * One game of an SGF collection: the tree of its nodes, read by parseGames.
 */
public class SgfGame {
    private final GameNode root;

    SgfGame(GameNode root) {
        this.root = root;
    }

    public GameNode rootNode() {
        return root;
    }

    /**
     * The board size from the root's SZ, 19 without it.
     */
    public int boardSize() {
        String size = root.data().getProperty("SZ");
        return size == null ? 19 : Integer.parseInt(size.trim());
    }

    /**
     * Reads an SGF collection and returns its games, in file order. Lower-case letters in
     * identifiers, which older SGF versions allowed, are skipped.
     */
    public static Vector<SgfGame> parseGames(BufferedReader in) throws IOException {
        Vector<SgfGame> games = new Vector<>();
        // The node each open variation starts from.
        Deque<GameNode> branches = new ArrayDeque<>();
        StringBuilder id = new StringBuilder();
        GameNode root = null;
        GameNode node = null;
        SgfProperty prop = null;
        int depth = 0;
        int c;
        while ((c = in.read()) != -1) {
            if (c == '[') {
                String value = readValue(in);
                if (id.length() > 0) {
                    prop = node.data().addProperty(id.toString(), value);
                    id.setLength(0);
                } else {
                    prop.addValue(value);
                }
            } else if (c == '(') {
                if (depth++ > 0) {
                    branches.push(node);
                }
            } else if (c == ')') {
                if (--depth > 0) {
                    node = branches.pop();
                } else {
                    games.add(new SgfGame(root));
                    root = null;
                    node = null;
                }
            } else if (c == ';') {
                node = new GameNode(node);
                if (root == null) {
                    root = node;
                }
                id.setLength(0);
            } else if (c >= 'A' && c <= 'Z') {
                id.append((char) c);
            }
        }
        return games;
    }

    /**
     * Reads a value up to its closing "]": a backslash keeps the character after it ("\]" gives
     * "]", "\\" gives "\"), and a backslash before a line break removes both.
     */
    private static String readValue(BufferedReader in) throws IOException {
        StringBuilder value = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != ']') {
            if (c == '\\') {
                c = in.read();
                if (c == '\r') {
                    in.mark(1);
                    if (in.read() != '\n') {
                        in.reset();
                    }
                } else if (c != '\n' && c != -1) {
                    value.append((char) c);
                }
            } else {
                value.append((char) c);
            }
        }
        return value.toString();
    }
}
