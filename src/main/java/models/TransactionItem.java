/*
 * Carries one transaction's name, amount, status, provider and date as plain strings. The
 * constructor sets all five fields in that order, and each getter returns its field as stored,
 * with no parsing or formatting of amount or date.
 */
package models;

/**
 * One of the last ten transactions.
 */
public class TransactionItem {

    public String name;
    public String amount;
    public String status;
    public String provider;
    public String date;

    public TransactionItem(String name, String amount, String status, String provider, String date) {
        this.name = name;
        this.amount = amount;
        this.status = status;
        this.provider = provider;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getProvider() {
        return provider;
    }

    public String getDate() {
        return date;
    }
}
