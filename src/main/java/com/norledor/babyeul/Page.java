/*
 * Holds one page of an item, fixed at construction; of its id, url, file name and page names, only
 * the file name is read back.
 */
package com.norledor.babyeul;

import java.util.List;

public class Page {

    private final int id;
    private final String url;
    private final String fileName;
    private final List<String> pageNames;

    public Page(int id, String url, String fileName, List<String> pageNames) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.pageNames = pageNames;
    }

    public String getFileName() {
        return fileName;
    }
}
