// Stand-in for the Kuaishou logger's BusinessType: the business a log line belongs to.
package com.kwai.adclient.logger.model;

public enum BusinessType {
    AD_NATIVE
}
