// Stand-in for the Kuaishou SDK's AdStatsInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.network;

public class AdStatsInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long firstStat;
    public long secondStat;
    public long thirdStat;
    public int firstCode;
    public long fourthStat;
    public long fifthStat;
    public long sixthStat;
    public long seventhStat;
    public long eighthStat;
    public long ninthStat;
    public long tenthStat;
    public long eleventhStat;
    public long twelfthStat;
    public long thirteenthStat;
    public long fourteenthStat;
    public long fifteenthStat;
    public long sixteenthStat;
    public int secondCode;
    public String firstText;
    public int thirdCode;
    public int result;
    public long seventeenthStat;
    public String secondText;
    public int fourthCode;
    public int fifthCode;
    public int sixthCode;
    public int seventhCode;
}
