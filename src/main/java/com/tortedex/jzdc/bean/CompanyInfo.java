package com.tortedex.jzdc.bean;

/**
 * The seller's company as its personal page shows it. category picks the grade icon
 * (1 silver, 2 gold, 3 platinum) and number how many of them show.
 */
public class CompanyInfo {
    private String companyName;
    private int category;
    private int number;
    private String companyLogo;
    private String levelText;

    public String getCompanyName() {
        return companyName;
    }

    public int getCategory() {
        return category;
    }

    public int getNumber() {
        return number;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getLevelText() {
        return levelText;
    }
}
