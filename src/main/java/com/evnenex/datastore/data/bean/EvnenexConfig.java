/*
 * Plain holder of a first-use flag and a login flag; it neither reads nor writes the stores that
 * AppConfigs keeps.
 */
package com.evnenex.datastore.data.bean;

public class EvnenexConfig {

    private boolean isFirstUserApp;

    private boolean isLogin;

    public boolean isFirstUserApp() {
        return isFirstUserApp;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setFirstUserApp(boolean firstUserApp) {
        isFirstUserApp = firstUserApp;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }


}
