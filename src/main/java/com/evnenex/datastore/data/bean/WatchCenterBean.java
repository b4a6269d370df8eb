/*
 * Holds a list of face entries, each with an id, a name and two address strings, one for a picture
 * and one for a binary; unlike the history beans it carries no page count.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

/** Reply payload of the watch-face list: one page of faces. */
public class WatchCenterBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String name;
        private String picUrl;
        private String binUrl;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPicUrl() { return picUrl; }
        public String getBinUrl() { return binUrl; }
    }
}
