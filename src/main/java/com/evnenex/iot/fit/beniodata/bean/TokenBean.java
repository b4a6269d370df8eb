/*
 * Holds a single token string, read and written through its getter and setter.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class TokenBean
{
    String token;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
