package com.example.wolex_000.grace.model;

/**
 * One gracehymn row, built from its columns in table order: _id, tno, tname, verse, category.
 */
public class Product {

    private int id;
    private String tno;
    private String tname;
    private String verse;
    private String category;

    public Product(int id, String tno, String tname, String verse, String category) {
        this.id = id;
        this.tno = tno;
        this.tname = tname;
        this.verse = verse;
        this.category = category;
    }

    public String getTno() {
        return tno;
    }

    public String getTname() {
        return tname;
    }

    public String getVerse() {
        return verse;
    }

    public String getCategory() {
        return category;
    }
}
