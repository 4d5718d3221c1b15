package com.dalsanix.pojo;

/**
 * One row of a home card's list: the row title (for example "Hymn 001" or an author's name), a
 * short preview text, and the version that tells the home screen which database it came from.
 */
public class Comment {

    private String commentPersonName;
    private String commentText;
    private String version;

    public Comment(String commentPersonName, String commentText, String version) {
        this.commentPersonName = commentPersonName;
        this.commentText = commentText;
        this.version = version;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getVersion() {
        return version;
    }
}
