// Stand-in for the AnyThink SDK's ReportType (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click.report;

public class ReportType {
    public static int IMPRESSION_EXTRA;
    public static int IMPRESSION;
}
