package com.example.wolex_000.grace;

/**
 * One hymn row as the cursor adapters read it: its name, its number and its verse.
 */
public class Product {

    private String name;
    private String number;
    private String verse;

    public Product(String name, String number, String verse) {
        this.name = name;
        this.number = number;
        this.verse = verse;
    }
}
