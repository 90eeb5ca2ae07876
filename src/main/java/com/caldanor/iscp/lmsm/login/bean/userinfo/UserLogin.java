/*
 * Holds one saved login, a user name, a password and a remember flag, which LoginActivity's
 * restoreSavedLogin reads to prefill its view model.
 */
package com.caldanor.iscp.lmsm.login.bean.userinfo;

public class UserLogin {
    public String username;
    public String password;
    /**
     * Defaults to false, so an instance that is never set counts as not remembered and
     * restoreSavedLogin ignores its name and password.
     */
    public boolean remember;

    public String getPassword() {
        return password;
    }

    public boolean getRemember() {
        return remember;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "UserName{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", remember=" + remember +
                '}';
    }
}
