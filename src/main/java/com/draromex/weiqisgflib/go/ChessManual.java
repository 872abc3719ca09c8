package com.draromex.weiqisgflib.go;

import java.io.Serializable;

/**
 * A game record handed to the viewer: where to read it and the details of the game.
 */
public class ChessManual implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 1: the record is read from the file at sgfUrl.
     */
    private int type;
    private String sgfUrl;
    /**
     * The charset of the file at sgfUrl.
     */
    private String charset;
    private String blackName;
    private String whiteName;
    private String matchName;
    private String matchResult;
    private String matchTime;
    private String sgfContent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSgfUrl() {
        return sgfUrl;
    }

    public void setSgfUrl(String sgfUrl) {
        this.sgfUrl = sgfUrl;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setBlackName(String blackName) {
        this.blackName = blackName;
    }

    public void setWhiteName(String whiteName) {
        this.whiteName = whiteName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * The whole record as text.
     */
    public void setSgfContent(String sgfContent) {
        this.sgfContent = sgfContent;
    }
}
