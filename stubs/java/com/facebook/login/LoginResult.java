// Stand-in for the Facebook SDK's LoginResult (sign-in service, not available here).
package com.facebook.login;

public class LoginResult {
}
