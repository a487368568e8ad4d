/*
 * Holds one list row: the item fields passed through the long constructor, plus a page list and a
 * view type set afterwards. The view type defaults to VIEW_TYPE_ITEM and is what CategoryAdapter
 * switches on. A row built with the empty constructor and setViewType therefore serves as an ad
 * row with no item data.
 */
package com.norledor.babyeul;

import java.util.List;

import model.Category;

/** A row of a category list: an item, or (view types 6 and 7) a native ad. */
public class CategoryItem {

    /**
     * Any other view type is drawn with the ad layout and gets no text bound.
     */
    public static final int VIEW_TYPE_ITEM = 1;

    private String id, name, publisher, fileName, imageUrl, size, created;
    private int downloads;
    private String type, description, userName, userImage;
    private int userId;
    private String license, website, email, privacyPolicy;
    private boolean animated, premium, review, trusted;
    private int likes, shares;
    private List<Page> pages;
    private int viewType = VIEW_TYPE_ITEM;

    /**
     * Public and set by neither constructor; it stays null until assigned directly.
     */
    public Category category;

    public CategoryItem() {
    }

    public CategoryItem(String id, String name, String publisher, String fileName, String imageUrl, String size,
                        String created, int downloads, String type, String description, String userName,
                        String userImage, int userId, String license, String website, String email,
                        String privacyPolicy, boolean animated, boolean premium, boolean review, boolean trusted,
                        int likes, int shares) {
        this.id = id;
        this.name = name;
        this.publisher = publisher;
        this.fileName = fileName;
        this.imageUrl = imageUrl;
        this.size = size;
        this.created = created;
        this.downloads = downloads;
        this.type = type;
        this.description = description;
        this.userName = userName;
        this.userImage = userImage;
        this.userId = userId;
        this.license = license;
        this.website = website;
        this.email = email;
        this.privacyPolicy = privacyPolicy;
        this.animated = animated;
        this.premium = premium;
        this.review = review;
        this.trusted = trusted;
        this.likes = likes;
        this.shares = shares;
    }

    /**
     * Returns this so a row can be made in one expression, for example new
     * CategoryItem().setViewType(6).
     */
    public CategoryItem setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public int getViewType() { return viewType; }
    public String getName() { return name; }
    public String getPublisher() { return publisher; }
    public List<Page> getPages() { return pages; }

    /**
     * Stores the given list itself, not a copy; both constructors leave pages null until this is
     * called.
     */
    public void setPages(List<Page> pages) {
        this.pages = pages;
    }
}
