/*
 * Keeps only the resultStatus entry of the raw map; a map without that key leaves it null.
 */
package com.syravel.dounengapp.bean;

import java.util.Map;

/**
 * The result map that PayTask.payV2 returns.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
