package model;

/** One page of a category item, as the backend sends it. */
public class CategoryPage {

    private int id;
    private String url;

    public int getId() { return id; }
    public String getUrl() { return url; }
}
