package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * A page of news (inform) items.
 */
public class Notis {
    /**
     * Stays null when the JSON has no "news" array.
     */
    public List<NewsInfo> news;

    public List<NewsInfo> getNews() {
        return news;
    }
}
