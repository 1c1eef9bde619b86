/*
 * A response listing accounts, each an account string with its channel and channelname. data is a
 * list, so one response can carry several accounts.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class ChargeAccountResult {

	private int code;
	private String msg;
	private List<Account> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<Account> getData() { return data; }

	public static class Account {
		private String account;
		private String channel;
		private String channelname;

		public String getAccount() { return account; }
		public String getChannel() { return channel; }
		public String getChannelname() { return channelname; }
	}
}
