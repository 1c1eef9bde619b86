// Stands in for ShareSDK (cn.sharesdk.wechat.friends): the Wechat platform's name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
