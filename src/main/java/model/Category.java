/*
 * Gson builds these from the items response by reflection on the fields, so no constructor or
 * setters are needed and the getters only read. A field absent from the JSON keeps its Java
 * default: 0, false or null.
 */
package model;

import java.util.List;

/** One item of a category, as the backend sends it. */
public class Category {

    /**
     * A number here, while CategoryItem keeps its id as a string.
     */
    private int id;
    private String name, publisher, imageUrl, size, created;
    private int downloads;
    private String type, description, userName, userImage;
    private int userId;
    private String license, website, email, privacyPolicy;
    private boolean animated, premium, review, trusted;
    private int likes, shares;
    /**
     * Null when the response has no pages array; otherwise holds one CategoryPage per entry, with
     * its id and url.
     */
    private List<CategoryPage> pages;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPublisher() { return publisher; }
    public String getImageUrl() { return imageUrl; }
    public String getSize() { return size; }
    public String getCreated() { return created; }
    public int getDownloads() { return downloads; }
    public String getType() { return type; }
    public String getDescription() { return description; }
    public String getUserName() { return userName; }
    public String getUserImage() { return userImage; }
    public int getUserId() { return userId; }
    public String getLicense() { return license; }
    public String getWebsite() { return website; }
    public String getEmail() { return email; }
    public String getPrivacyPolicy() { return privacyPolicy; }
    /**
     * Boolean getters use a get prefix rather than is.
     */
    public boolean getAnimated() { return animated; }
    public boolean getPremium() { return premium; }
    public boolean getReview() { return review; }
    public boolean getTrusted() { return trusted; }
    public int getLikes() { return likes; }
    public int getShares() { return shares; }
    public List<CategoryPage> getPages() { return pages; }
}
