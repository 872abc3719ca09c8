package board;

/**
 * The game's details from the root node of its SGF record (null where the record has none).
 */
public class GameInfo {
    public String gameName;
    public String matchTime;
    public String blackName;
    public String whiteName;
    public String blackTeam;
    public String whiteTeam;
    public String matchResult;
    public String blackRank;
    public String whiteRank;
    public String komi;
    public String handicap;
    public String timeLimit;
    public String matchName;
    public String place;
    public String comment;
    public String source;
    public int boardSize;
    /**
     * The whole record as text.
     */
    public String sgfContent;
}
