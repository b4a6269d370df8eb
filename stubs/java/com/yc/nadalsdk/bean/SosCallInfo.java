// Stand-in for the vendor SDK's SosCallInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class SosCallInfo {
}
