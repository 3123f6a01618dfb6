/*
 * Holds a seller's shop page in two parts: one CompanyBean with the company's name, logo,
 * registration data, description, address, counts, grade and licence picture, and a list of
 * ProductBean goods with id, picture, shown price and title. Both parts are read through getters
 * only, and either is null until filled.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * A seller's shop page: the company and its goods.
 */
public class Merchant {
    private CompanyBean company;
    private List<ProductBean> product;

    public CompanyBean getCompany() {
        return company;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * category picks the grade icon (1 silver, 2 gold, 3 platinum) and number how many show.
     */
    public static class CompanyBean {
        private String companyName;
        private String companyLogo;
        private String registerDate;
        private String regCapital;
        private String description;
        private String address;
        /**
         * sellCount and productTotal are counts kept as text, so any numeric use needs them parsed
         * first.
         */
        private String sellCount;
        private String productTotal;
        /**
         * Both ints default to 0, a category value that none of the three grades above matches.
         */
        private int category;
        private int number;
        private String businessLicenceUri;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getProductTotal() {
            return productTotal;
        }

        public int getCategory() {
            return category;
        }

        public int getNumber() {
            return number;
        }

        public String getBusinessLicenceUri() {
            return businessLicenceUri;
        }
    }

    public static class ProductBean {
        /**
         * The product id is an int here, unlike the text ids of the home-page goods.
         */
        private int id;
        private String icon;
        private String showPrice;
        private String title;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getTitle() {
            return title;
        }
    }
}
