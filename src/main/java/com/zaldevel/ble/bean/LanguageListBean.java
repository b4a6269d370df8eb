/*
 * Carries a list of language ids together with a default id and a selected id; the list starts
 * empty rather than null, so callers can add to it at once.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanguageListBean implements Serializable {
    public List<Integer> languageList = new ArrayList<>();
    public int defaultLanguageId;
    public int selectLanguageId;

    @Override
    public String toString() {
        return "LanguageListBean{" +
                "defaultLanguageId=" + defaultLanguageId +
                ", selectLanguageId=" + selectLanguageId +
                ", list=" + languageList +
                '}';
    }
}
