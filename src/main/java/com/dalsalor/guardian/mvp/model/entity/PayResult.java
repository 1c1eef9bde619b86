package com.dalsalor.guardian.mvp.model.entity;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2: resultStatus "9000" means paid.
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() { return resultStatus; }
	public String getResult() { return result; }
}
