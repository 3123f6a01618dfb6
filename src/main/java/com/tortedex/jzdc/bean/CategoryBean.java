package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * A goods category as the category lists show it.
 */
public class CategoryBean {
    private int id;
    private String name;
    private String iconUrl;
    private String path;
    /** The next level, and the companies recommended for this category. */
    private List<CategoryBean> children;
    private List<Recommendation> recommendation;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPath() {
        return path;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public List<Recommendation> getRecommendation() {
        return recommendation;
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
