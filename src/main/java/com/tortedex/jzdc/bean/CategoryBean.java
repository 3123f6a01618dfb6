package com.tortedex.jzdc.bean;

/**
 * A goods category as the category lists show it.
 */
public class CategoryBean {
    private String name;
    private String iconUrl;
    private String path;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPath() {
        return path;
    }

    /**
     * A recommended company of a category.
     */
    public static class Recommendation {
        private String companyLogoUrl;

        public String getCompanyLogoUrl() {
            return companyLogoUrl;
        }
    }
}
