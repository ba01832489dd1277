/*
 * Immutable holder for one bill line's service name and amount text, which LabDataFactory sums per
 * department.
 */
package com.valtefen.excelcare.expandable;

/**
 * One checkable line of a MultiCheckGenre: a billed service and its amount.
 */
public class Artist {

    private final String name;
    private final String amount;

    public Artist(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
