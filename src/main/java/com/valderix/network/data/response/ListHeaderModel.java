/*
 * List header item holding a title string and reporting the fixed type 737.
 */
package com.valderix.network.data.response;

public class ListHeaderModel extends BaseListModel {
    private String header;

    public ListHeaderModel(String header) {
        this.header = header;
    }

    @Override
    public int getType() {
        return 737;
    }

    public String getHeader() {
        return header;
    }
}
